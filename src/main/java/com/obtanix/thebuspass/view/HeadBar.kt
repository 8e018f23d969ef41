/*
 * A FrameLayout title bar that inflates its own layout, reads title, back icon, right icon and
 * elevation from XML attributes, and applies them once during construction. Callers can then
 * restyle the title and icons through receiver lambdas and supply click callbacks with
 * setListener. The click handlers read the listener fields at click time, so setListener works
 * whenever it is called. The binding is declared before the init block, so it is already inflated
 * when init() runs.
 */
package com.obtanix.thebuspass.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.databinding.LayoutHeadBarBinding

class HeadBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var title: String = ""
    /**
     * -1 marks "no icon set"; getResourceId returns this default when the attribute is missing,
     * and init() then skips the icon.
     */
    private var backIconRes: Int = -1
    private var rightIconRes: Int = -1
    /**
     * Given in dp and converted by dp2px, so the default of 2 means 2dp of elevation.
     */
    private var headElevation = 2
    private var onBackClickListener: (() -> Unit)? = null
    private var onRightIconClickListener: (() -> Unit)? = null

    /**
     * Rounds to the nearest pixel, e.g. density 2.75 and 2dp gives 5.5 + 0.5 = 6.0, so 6px.
     */
    private fun dp2px(context: Context, dpVal: Int): Int =
        (context.resources.displayMetrics.density * dpVal + 0.5f).toInt()

    private val binding: LayoutHeadBarBinding =
        LayoutHeadBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadBar)

            title = typedArray.getString(R.styleable.HeadBar_head_title) ?: title

            backIconRes = typedArray.getResourceId(R.styleable.HeadBar_iv_back, backIconRes)
            rightIconRes = typedArray.getResourceId(R.styleable.HeadBar_iv_right, rightIconRes)

            headElevation = typedArray.getInt(R.styleable.HeadBar_head_elevation, headElevation)

            typedArray.recycle()
        }

        init()
    }

    private fun init() {
        elevation = dp2px(context, headElevation).toFloat()
        // The right icon stays hidden unless setRightIcon is called, either here from the XML
        // attribute or later by a caller.
        binding.ivRight.visibility = View.GONE

        // Without a listener the back button closes the hosting activity
        binding.flBack.setOnClickListener {
            onBackClickListener?.invoke() ?: (context as? Activity)?.finish()
        }

        binding.ivRight.setOnClickListener {
            onRightIconClickListener?.invoke()
        }

        setTitle {
            text = title
        }

        if (backIconRes != -1) {
            setBackIcon {
                setImageResource(backIconRes)
            }
        }

        if (rightIconRes != -1) {
            setRightIcon {
                setImageResource(rightIconRes)
            }
        }
    }

    fun setTitle(titleSetting: TextView.() -> Unit) {
        with(binding) {
            titleSetting.invoke(tvTitle)
        }
    }

    fun setBackIcon(backIconSetting: ImageView.() -> Unit) {
        with(binding) {
            backIconSetting.invoke(ivBack)
        }
    }

    /**
     * The back listener is required; passing no right listener sets that field to null, so
     * right-icon taps then do nothing.
     */
    fun setListener(
        onBackClickListener: () -> Unit,
        onRightIconClickListener: (() -> Unit)? = null
    ) {
        this.onBackClickListener = onBackClickListener
        this.onRightIconClickListener = onRightIconClickListener
    }

    fun setRightIcon(rightIconSetting: ImageView.() -> Unit) {
        with(binding) {
            // Made visible before the lambda runs, so any visibility the lambda sets wins.
            ivRight.visibility = View.VISIBLE
            rightIconSetting.invoke(ivRight)
        }
    }

}
