package com.obtanix.thebuspass.data.bean

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusPositionBeanTest {
    @Test
    fun parcelRoundTripKeepsNestedBeansAndNulls() {
        val original = BusPositionBean(
            Lineinfo("1路", "05:30", "23:00", "西站", "东站", "2元", null),
            listOf(Station("中心站", "s2", "116.3975,39.9087")),
            listOf(BusesRes(-3, "800", "39.9087", null))
        )
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val creator = BusPositionBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<BusPositionBean>
        val copy = creator.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(original, copy)
    }
}
