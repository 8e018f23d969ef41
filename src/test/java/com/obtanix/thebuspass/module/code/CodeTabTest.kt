/*
 * Robolectric tests of the ride-code tab and the city code page: the QR payload, timed and tapped
 * redraws, the login panel, city picking, the two app buttons and the policy dialog. openCode
 * launches HomeTabActivity, which starts on the code tab, while the city page is hosted in
 * FragmentHostActivity. nextPayload decodes the QR code from the ImageView's bitmap with ZXing,
 * and timers are driven by moving the main looper clock. Bound views are reached by reflection on
 * the binding's mboundView fields, so the index numbers follow the layout. setUp empties the ad
 * placement sets so each test sees only what its page registers, and reset clears the static login
 * failure switch.
 */
package com.obtanix.thebuspass.module.code

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.common.PermissionLog
import com.ahzy.common.module.mine.AhzyMineViewModel
import com.ahzy.common.topon.AhzyNativeAdHelper
import com.ahzy.common.topon.InterstitialAdHelper
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.TestServer
import com.obtanix.thebuspass.data.bean.DialogBean
import com.obtanix.thebuspass.idleUntil
import com.obtanix.thebuspass.module.main.HomeTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * NATIVE graphics gives bitmaps real pixels, which nextPayload needs in order to decode the code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodeTabTest {

    @Before
    fun setUp() {
        TestServer.server
        // The placement sets are static and would otherwise keep ids added by earlier tests.
        InterstitialAdHelper.placementIds.clear()
        AhzyNativeAdHelper.placementIds.clear()
    }

    @After
    fun reset() {
        // loginFails is static, so it is set back to false here or a failing-login test would
        // leave it on for the tests after it.
        AhzyMineViewModel.loginFails = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as its launcher does; it opens on the code tab. */
    private fun openCode(): Pair<HomeTabActivity, CodeFragment> {
        // setup() takes the activity through create, start and resume. The idle lets the tab
        // fragment commit, and the code tab is found under tag "1".
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("1") as CodeFragment
    }

    /**
     * Reads the private mboundView<n> field by reflection. A missing index throws
     * NoSuchFieldException, and a view of the wrong type fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V : View> ViewDataBinding.bound(n: Int): V =
        javaClass.getDeclaredField("mboundView$n").also { it.isAccessible = true }.get(this) as V

    /** Waits for a drawable on [image] other than [old] and reads the QR code on it. */
    private fun nextPayload(image: ImageView, old: Drawable?): String {
        // Compares drawables by identity, so any new drawable counts as a redraw; the payload is
        // checked separately.
        idleUntil { image.drawable != null && image.drawable !== old }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels copies the bitmap row by row as ARGB ints. RGBLuminanceSource turns them into
        // brightness values, and HybridBinarizer turns those into black and white for the reader.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // Glide scales the code to the view; read as a pure code, ZXing finds it every time.
        return QRCodeReader().decode(source, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    /**
     * A valid payload is the city name, then -bus-code-, then exactly 40 upper-case letters or
     * digits.
     */
    private fun assertPayload(city: String, payload: String) =
        assertTrue(payload, Regex("$city-bus-code-[A-Z0-9]{40}").matches(payload))

    /** Opens the city dialog from [label], checks it lists city.json and picks row [row]. */
    private fun pickCity(label: View, row: Int) {
        label.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as ListAdapter<*, *>
        // The dialog's titles must match every "city" value in city.json, in the same order. The
        // file is read through the regex, without a JSON parser.
        val cities = (0 until adapter.itemCount).map { (adapter.currentList[it] as DialogBean).title }
        val asset = label.context.assets.open("city.json").bufferedReader().readText()
        assertEquals(Regex("\"city\":\"([^\"]+)\"").findAll(asset).map { it.groupValues[1] }.toList(), cities)
        // A RecyclerView that is never attached to a window has no view holders until it is
        // measured and laid out; the 1000 by 2000 box is large enough for the rows the tests pick.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val picked = list.findViewHolderForAdapterPosition(row)!!.itemView as ViewGroup
        assertEquals(cities[row], (picked.getChildAt(0) as TextView).text.toString())
        // A pick has to close the dialog and set selectStatus on the chosen DialogBean; rows 1 and
        // 3 give 上海市 and 深圳市.
        picked.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue((adapter.currentList[row] as DialogBean).selectStatus.get())
    }

    @Test
    fun codeTabDrawsTheRideCodeAtOnceEvery30sAndOnTap() {
        val (_, code) = openCode()
        val binding = code.getBinding()
        assertEquals("北京市", binding.tvCity.text.toString())
        // With no one logged in, bound view 2 is shown and view 6 is hidden. Opening the tab has
        // registered both the native and the interstitial placement.
        assertEquals(false, code.loginState.value)
        assertEquals(View.VISIBLE, binding.bound<View>(2).visibility)
        assertEquals(View.GONE, binding.bound<View>(6).visibility)
        assertTrue("native_ad_code" in AhzyNativeAdHelper.placementIds)
        assertTrue("inters_ad_home" in InterstitialAdHelper.placementIds)

        val first = nextPayload(binding.ivCode, null)
        assertPayload("北京市", first)
        var shown = binding.ivCode.drawable
        // Thirty seconds of looper time bring the next timed redraw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val second = nextPayload(binding.ivCode, shown)
        assertPayload("北京市", second)
        shown = binding.ivCode.drawable
        // Tapping view 7 redraws at once without waiting for the timer. Since all three payloads
        // differ, each draw makes a new code.
        binding.bound<View>(7).performClick()
        val third = nextPayload(binding.ivCode, shown)
        assertPayload("北京市", third)
        assertEquals(3, setOf(first, second, third).size)
    }

    @Test
    fun redrawLoopStopsWithTheView() {
        val (activity, code) = openCode()
        val image = code.getBinding().ivCode
        nextPayload(image, null)
        val shown = image.drawable
        // Detaching the fragment destroys its view. The test then runs the clock past one redraw
        // period, gives background work 300 ms and idles, and the same drawable must still be
        // shown.
        activity.supportFragmentManager.beginTransaction().detach(code).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        Thread.sleep(300)
        idle()
        assertTrue(shown === image.drawable)
    }

    @Test
    fun loginShowsTheCodePanelAndAFailedLoginSaysSo() {
        // The first tap fails: a toast appears, the state stays false and nothing is stored.
        AhzyMineViewModel.loginFails = true
        val (activity, code) = openCode()
        val binding = code.getBinding()
        binding.btnLogin.performClick()
        idle()
        assertTrue(ShadowToast.showedToast("登录失败，请重试"))
        assertEquals(false, code.loginState.value)
        assertFalse(PermissionLog.isLoggedIn(activity))

        AhzyMineViewModel.loginFails = false
        // The second tap succeeds: the state and the stored login both turn true, and the two
        // panels swap.
        binding.btnLogin.performClick()
        idle()
        assertEquals(true, code.loginState.value)
        assertTrue(PermissionLog.isLoggedIn(activity))
        assertEquals(View.GONE, binding.bound<View>(2).visibility)
        assertEquals(View.VISIBLE, binding.bound<View>(6).visibility)

        // The stored login shows the code panel on the next start.
        assertEquals(true, openCode().second.loginState.value)
    }

    @Test
    fun pickedCityBecomesTheLabelAndTheNextCode() {
        val (_, code) = openCode()
        val binding = code.getBinding()
        nextPayload(binding.ivCode, null)
        val old = binding.ivCode.drawable
        pickCity(binding.tvCity, 1)
        assertEquals("上海市", binding.tvCity.text.toString())
        binding.bound<View>(7).performClick()
        assertPayload("上海市", nextPayload(binding.ivCode, old))
    }

    @Test
    fun wechatAndAlipayButtonsOpenTheAppOrSayItIsMissing() {
        val (activity, code) = openCode()
        val binding = code.getBinding()
        // With neither app installed, each of views 10 and 11 shows its own toast, two toasts in
        // all.
        binding.bound<View>(10).performClick()
        assertTrue(ShadowToast.showedToast("未安装微信，无法跳转"))
        binding.bound<View>(11).performClick()
        assertTrue(ShadowToast.showedToast("未安支付宝或安装版本过低，请先安装支付宝客户端"))
        assertEquals(2, ShadowToast.shownToastCount())

        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Once the second app's package is installed, its button starts an ACTION_VIEW with that
        // fixed URI.
        packages.installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // Installed, but not signed as WeChat: its SDK sends nothing, and no toast either.
        packages.installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        binding.bound<View>(11).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("alipayqr://platformapi/startapp?saId=200011235", started.dataString)
        binding.bound<View>(10).performClick()
        // The toast count is still two, so the first button's tap added no toast.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun privacyAndAgreementLinksOpenTheirList() {
        val (_, code) = openCode()
        // Views 4 and 5 both open the same two-item list dialog; it is dismissed each time so that
        // the next link makes a new one.
        for (link in listOf(4, 5)) {
            code.getBinding().bound<View>(link).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            val items = dialog.listView.adapter
            assertEquals(listOf("隐私政策", "用户协议"), (0 until items.count).map { items.getItem(it).toString() })
            dialog.dismiss()
        }
    }

    @Test
    fun cityCodePageDrawsItsCityEvery60sAndRedrawsOnPick() {
        // intent_city_name chooses the city this page draws first.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
            .putExtra("fragment_class", CodeInfoFragment::class.java.name)
            .putExtra("intent_city_name", "广州市")
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        idle()
        val page = host.supportFragmentManager.findFragmentById(android.R.id.content) as CodeInfoFragment
        val binding = page.getBinding()
        assertEquals("广州市", binding.tvCity.text.toString())
        assertPayload("广州市", nextPayload(binding.ivCode, null))

        var shown = binding.ivCode.drawable
        // Picking a city redraws the code at once with the new city, without waiting for the
        // timer.
        pickCity(binding.tvCity, 3)
        assertEquals("深圳市", binding.tvCity.text.toString())
        assertPayload("深圳市", nextPayload(binding.ivCode, shown))

        shown = binding.ivCode.drawable
        // This page redraws every 60 seconds and keeps the picked city.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertPayload("深圳市", nextPayload(binding.ivCode, shown))

        // Bound view 1 finishes the host activity.
        binding.bound<View>(1).performClick()
        idle()
        assertTrue(host.isFinishing)
    }
}
