/*
 * Renders one ranking card from an inflated layout. Constructor attributes pick the rank label,
 * the rank background image and the card stroke colour, and the card background is built in code
 * as a rounded gradient drawable. After construction, callers fill the card through chained
 * setters for title, amount, like count, check-in days and avatar. The like state lives in isLike
 * and changes only through setIsLike, while a click on the like count reports the opposite of that
 * value without changing it.
 */
package com.tech.pocketbook.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView
import com.tech.pocketbook.MyApp
import com.tech.pocketbook.R
import com.tech.pocketbook.ktx.load
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px

class RankHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var tvTitle: TextView? = null
    private var tvAmount: TextView? = null
    var isLike: Boolean = false
    private var tvLikeCount: TextView? = null
    private var tvCheckInDays: TextView? = null
    private var ivIcon: ImageView? = null
    private var tvRank: TextView? = null
    private var tvRankBg: ImageView? = null
    var text: String = ""
    /**
     * Used as the card stroke when the rankStrokeColor attribute is absent, and replaced later by
     * setStrokeColor.
     */
    private var strokeColor = Color.parseColor("#ABCBDD")
    private var rankBg: Int = R.drawable.ic_rank_1_bg
    private var bgRank: BLView? = null

    /**
     * Order matters here: inflating with attach set to true puts the layout's children under this
     * view, so initView's findViewById calls can find them. initAttrs must also run before
     * initView, because initView applies text, rankBg and strokeColor.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_rank_top_item, this, true)
        initAttrs(attrs)
        initView()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // With no attributes, as when the view is built from code, the field defaults stay; a
        // missing rankText becomes an empty string.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RankHeaderView, 0, 0)
            text = typedArray.getString(R.styleable.RankHeaderView_rankText) ?: ""
            rankBg =
                typedArray.getResourceId(R.styleable.RankHeaderView_rankTextBg, R.drawable.ic_rank_1_bg)
            strokeColor = typedArray.getColor(
                R.styleable.RankHeaderView_rankStrokeColor, Color.parseColor("#ABCBDD")
            )
            typedArray.recycle()
        }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tvTitle)
        tvRank = findViewById(R.id.tvRank)
        tvAmount = findViewById(R.id.tvAmount)
        tvLikeCount = findViewById(R.id.tvLikeCount)
        tvCheckInDays = findViewById(R.id.tvCheckInDays)
        ivIcon = findViewById(R.id.ivIcon)
        tvRank?.text = text
        bgRank = findViewById(R.id.bgRank)
        // The card background has a corner radius of dp2px of 12, a stroke width of dp2px of 1, a
        // gradient from a light blue to white, and the stroke colour read from the attributes;
        // setStrokeColor rebuilds the same drawable.
        val creator = DrawableCreator.Builder()
            .setCornersRadius(dp2px(MyApp.mContext, 12F))
            .setStrokeWidth(dp2px(MyApp.mContext, 1F))
            .setSolidColor(Color.WHITE)
            .setGradientColor(Color.parseColor("#E4F2FF"), Color.WHITE)
            .setStrokeColor(strokeColor)
        bgRank?.background = creator.build()

        tvRankBg = findViewById(R.id.tvRankBg)
        tvRankBg?.setImageResource(rankBg)
    }

    /**
     * Gives the check-in badge a right and top margin of dp2px of 1 when kind is 1, and zero for
     * any other kind. The cast requires the badge's params to be ConstraintLayout params, and
     * reassigning layoutParams applies the change.
     */
    fun setKind(kind: Int) {
        tvCheckInDays?.run {
            val margin =
                dp2px(MyApp.mContext, if (kind == 1) 1F else 0F)
            val params = layoutParams as LayoutParams
            params.rightMargin = margin.toInt()
            params.topMargin = margin.toInt()
            layoutParams = params
        }
    }

    /**
     * Builds a fresh drawable instead of changing the existing one, keeping every other style
     * value the same as in initView.
     */
    fun setStrokeColor(color: Int) {
        strokeColor = color
        val creator = DrawableCreator.Builder()
            .setCornersRadius(dp2px(MyApp.mContext, 12F))
            .setStrokeWidth(dp2px(MyApp.mContext, 1F))
            .setSolidColor(Color.WHITE)
            .setGradientColor(Color.parseColor("#E4F2FF"), Color.WHITE)
            .setStrokeColor(strokeColor)
        bgRank?.background = creator.build()
    }

    fun setTitle(value: String): RankHeaderView {
        tvTitle?.text = value
        return this
    }

    fun setAmount(value: String): RankHeaderView {
        tvAmount?.text = value
        return this
    }

    fun setLikeCount(value: String, color: Int): RankHeaderView {
        tvLikeCount?.text = value
        tvLikeCount?.setTextColor(color)
        return this
    }

    /**
     * The badge background rounds only the first and fourth corner radii, by dp2px of 12, and
     * fills with bgColor; a new drawable is built on each call.
     */
    fun setCheckInDays(value: String, color: Int, bgColor: Int): RankHeaderView {
        tvCheckInDays?.text = value
        tvCheckInDays?.setTextColor(color)
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(dp2px(MyApp.mContext, 12F), 0F, 0F, dp2px(MyApp.mContext, 12F))
            .setSolidColor(bgColor)
        tvCheckInDays?.background = drawable.build()
        return this
    }

    fun setIcon(value: String?): RankHeaderView {
        ivIcon?.load(value)
        return this
    }

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws using the
     * bounds already on the drawable; a null drawable removes the like icon. Call this after each
     * like change so the next click reports the right toggled value.
     */
    fun setIsLike(isLike: Boolean, drawable: Drawable?) {
        this.isLike = isLike
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvLikeCount?.setCompoundDrawables(drawable, null, null, null)
    }

    fun setRankTextColor(color: Int) {
        tvRank?.setTextColor(color)
    }

    /**
     * Unlike the rankTextBg attribute, this only swaps the image and leaves rankBg unchanged.
     */
    fun setRankBg(resource: Int) {
        tvRankBg?.setImageResource(resource)
    }

    // The callback receives the toggled like state.
    fun setOnLikeEvent(click: (Boolean) -> Unit): RankHeaderView {
        // isLike is read when the click happens, so if isLike is false the callback receives true;
        // the view itself never flips isLike.
        tvLikeCount?.click { click(!isLike) }
        return this
    }
}
