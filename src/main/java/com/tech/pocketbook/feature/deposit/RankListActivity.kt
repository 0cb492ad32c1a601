/*
 * Shows a ranking screen with two modes, kind 1 and kind 2, chosen by two toggle buttons. The
 * first three entries are drawn in RankHeaderView slots inside a list header, and the rest fill a
 * RecyclerView. Each request goes through RankViewModel.getRank or like, whose callback calls
 * disLoading and then either toasts the error or passes topList to setHeaderData and otherList to
 * the adapter. The view model's currentKind is shared state that both the adapter and
 * setHeaderData read to choose texts, colors and like or dislike drawables, so it must be set
 * before getRank runs.
 */
package com.tech.pocketbook.feature.deposit

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.pocketbook.MyApp
import com.tech.pocketbook.R
import com.tech.pocketbook.base.BaseVMActivity
import com.tech.pocketbook.databinding.ActivityRankListBinding
import com.tech.pocketbook.ktx.load
import com.tech.pocketbook.model.RankData
import com.tech.pocketbook.views.RankHeaderView
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px
import io.solvario.basic.core.ktx.launchUI

class RankListActivity : BaseVMActivity<ActivityRankListBinding, RankViewModel>() {
    /**
     * Header slots stay null until initAdapter inflates the header, so a setHeaderData call before
     * that updates nothing.
     */
    private var rank1: RankHeaderView? = null
    private var rank2: RankHeaderView? = null
    private var rank3: RankHeaderView? = null


    /**
     * Built lazily on first access, which happens in initAdapter; convert rebinds every field
     * because rows are recycled.
     */
    val adapter: BaseQuickAdapter<RankData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<RankData, BaseViewHolder>(R.layout.item_rank) {
            override fun convert(holder: BaseViewHolder, item: RankData) {
                // The if expression both styles the subtitle and yields the drawable shown above
                // the like count, chosen by kind and by the item's isLiked.
                val resource = if (viewModel.currentKind == 1) {
                    holder.setText(R.id.tvSubTitle, "连续打卡：${item.punchDays}天")
                        .setTextColor(R.id.tvSubTitle, getCompatColor(R.color.mainColor))
                        .setTextColor(R.id.tvLikeCount, getCompatColor(R.color.mainColor))
                    getDrawable(if (item.isLiked) R.drawable.ic_rank_liked else R.drawable.ic_rank_un_like)
                } else {
                    holder.setText(R.id.tvSubTitle, "忘记打卡：${item.punchDays}天")
                        .setTextColor(R.id.tvSubTitle, getCompatColor(R.color.c_bc5252))
                        .setTextColor(R.id.tvLikeCount, getCompatColor(R.color.c_bc5252))
                    getDrawable(if (item.isLiked) R.drawable.ic_rank_disliked else R.drawable.ic_rank_un_dislike)
                }
                // The top three entries live in the header, so list ranks start after them
                holder
                    .setText(R.id.tvTitle, item.title)
                    .setText(R.id.tvLikeCount, item.count.toString())
                    .setText(R.id.tvRemainDays, "剩余天数：${item.remainDays}")
                    .setText(R.id.tvTotalDays, "存钱天数：${item.totalDays}")
                    .setText(R.id.tvAmount, "￥${item.totalAmount}")
                    .setText(R.id.tvRank, (holder.adapterPosition + 3).toString())
                val tvLikeCount = holder.getView<TextView>(R.id.tvLikeCount)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; a null drawable clears the top icon.
                resource?.setBounds(0, 0, resource.minimumWidth, resource.minimumHeight)
                tvLikeCount.setCompoundDrawables(null, resource, null, null)
                // Tapping sends the inverse of the current state; like then reloads both header
                // and list from the response.
                tvLikeCount.click {
                    like(item, !item.isLiked)
                }

                // adapterPosition counts the header at position 0, so userPositions must hold
                // adapter positions, the same values the jump button scrolls to.
                holder.setVisible(R.id.tvMyPosition, viewModel.userPositions.contains(holder.adapterPosition))

                holder.getView<ImageView>(R.id.ivIcon).load(item.iconUrl)
                // Elvis binds tighter than ==, so this compares against size or 0; with a list
                // size of 10, only the row at adapter position 7 (rank 10) shows bottomLayout, and
                // every other row hides it.
                if ((holder.adapterPosition + 3) == viewModel.currentList?.size ?: 0) {
                    holder.setVisible(R.id.bottomLayout, true)
                } else {
                    holder.setGone(R.id.bottomLayout, true)
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }.init()
        binding.ivBack.click { finish() }
        // Button 1 starts selected; each button click swaps the selection, sets currentKind, and
        // only then calls getRank so the new kind is used when the results bind.
        binding.btRank1.isSelected = true
        binding.btRank1.click {
            binding.btRank1.isSelected = true
            binding.btRank2.isSelected = false
            viewModel.currentKind = 1
            getRank()
        }
        binding.btRank2.click {
            binding.btRank1.isSelected = false
            binding.btRank2.isSelected = true
            viewModel.currentKind = 2
            getRank()
        }
        // currentPosition -1 means no jump yet; the first tap goes to index 0, and later taps
        // advance and wrap, so three positions cycle 0, 1, 2, 0.
        binding.toMyPosition.click {
            if (viewModel.userPositions.isNotEmpty()) {
                if (viewModel.currentPosition == -1) {
                    viewModel.currentPosition = 0
                } else {
                    viewModel.currentPosition++
                    if (viewModel.currentPosition > viewModel.userPositions.size - 1) viewModel.currentPosition = 0
                }
                binding.rvRank.smoothScrollToPosition(viewModel.userPositions[viewModel.currentPosition])
            }
        }
        initAdapter()
    }

    private fun initAdapter() {
        binding.rvRank.layoutManager = LinearLayoutManager(this)
        // Inflated with no parent, so the header's size is known only after layout.
        val header = LayoutInflater.from(this).inflate(R.layout.item_header_rank, null, false)
        rank1 = header.findViewById(R.id.rank1)
        rank2 = header.findViewById(R.id.rank2)
        rank3 = header.findViewById(R.id.rank3)
        // post waits for the header to be laid out before reading its height; rvBg's top margin
        // becomes that height minus 12dp, for example 600px minus 36px at 3x density gives 564px.
        header.post {
            val layoutParams = binding.rvBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = (header.height - MyApp.mContext.dp2px(12f)).toInt()
            binding.rvBg.layoutParams = layoutParams
        }
        // The header is added before the adapter is attached and takes adapter position 0, which
        // is why list ranks add 3 to the position.
        adapter.addHeaderView(header)
        binding.rvRank.adapter = adapter
    }

    fun setHeaderData(data: List<RankData>) {
        // Only the first three entries have header slots; any further items map to null and are
        // skipped. A slot with no entry is hidden, so it shows and likes nothing from before.
        listOf(rank1, rank2, rank3).forEachIndexed { index, rankView ->
            rankView?.visibility = if (index < data.size) View.VISIBLE else View.INVISIBLE
        }
        // Index 0 to 2 selects a slot in rank order.
        data.forEachIndexed { index, rankData ->
            val rankView = when (index) {
                0 -> rank1
                1 -> rank2
                2 -> rank3
                else -> null
            }
            rankView?.let {
                it.setTitle(rankData.title ?: "")
                it.setAmount("￥${rankData.totalAmount ?: 0}")

                // Kind 1 uses the main color for likes and white for days; the other kind uses the
                // red and grey variants.
                val likeCountTxtColor = if (viewModel.currentKind == 1) {
                    getCompatColor(R.color.mainColor)
                } else {
                    getCompatColor(R.color.c_bc5252)
                }

                val checkInDaysTxtColor = if (viewModel.currentKind == 1) {
                    Color.WHITE
                } else {
                    getCompatColor(R.color.c_bc5252)
                }

                val checkInDaysSubTxtColor = if (viewModel.currentKind == 1) {
                    getCompatColor(R.color.mainColor)
                } else {
                    getCompatColor(R.color.c_ccd0d4)
                }

                it.setLikeCount((rankData.count ?: 0).toString(), likeCountTxtColor)
                it.setCheckInDays((rankData.punchDays ?: 0).toString(), checkInDaysTxtColor, checkInDaysSubTxtColor)
                it.setRankTextColor(checkInDaysTxtColor)
                it.setIcon(rankData.iconUrl)

                val like = if (viewModel.currentKind == 1)
                    getDrawable(if (rankData.isLiked) R.drawable.ic_rank_liked else R.drawable.ic_rank_un_like)
                else
                    getDrawable(if (rankData.isLiked) R.drawable.ic_rank_disliked else R.drawable.ic_rank_un_dislike)

                it.setIsLike(rankData.isLiked, like)

                // In kind 1 each place gets its own background and stroke color, while the other
                // kind shares one for all three; null results are skipped by the let calls below.
                val rankBg = if (viewModel.currentKind == 1) {
                    when (index) {
                        0 -> R.drawable.ic_rank_1_bg
                        1 -> R.drawable.ic_rank_2_bg
                        2 -> R.drawable.ic_rank_3_bg
                        else -> null
                    }
                } else {
                    R.drawable.ic_rank_dislike_bg
                }

                val strokeColor = if (viewModel.currentKind == 1) {
                    when (index) {
                        0 -> getCompatColor(R.color.c_ff9c27)
                        1 -> getCompatColor(R.color.c_abcbdd)
                        2 -> getCompatColor(R.color.c_d3abab)
                        else -> null
                    }
                } else {
                    getCompatColor(R.color.c_c8ccd0)
                }

                rankBg?.let { resId -> it.setRankBg(resId) }
                strokeColor?.let { color -> it.setStrokeColor(color) }
                it.setKind(viewModel.currentKind)

                // A tap on any part of a header slot toggles that entry's like state through like.
                it.click {
                    like(rankData, !rankData.isLiked)
                }
            }
        }
    }

    /**
     * The first load uses whatever currentKind the view model holds at startup.
     */
    override fun initData() {
        getRank()
    }

    private fun getRank() {
        showLoading(false)
        // UI updates run through launchUI on lifecycleScope, which ties them to this activity's
        // lifecycle.
        viewModel.getRank { result ->
            lifecycleScope.launchUI {
                disLoading()
                if (result.errorMessage != null) {
                    toastError(result.errorMessage)
                } else {
                    setHeaderData(result.topList ?: emptyList())
                    adapter.setNewInstance(result.otherList as MutableList<RankData>?)
                }
            }
        }
    }

    fun like(rankData: RankData, isLike: Boolean) {
        showLoading(false)
        // The response carries a full ranking in it.rank, so the header and list are both rebuilt
        // from it rather than the tapped item being patched.
        viewModel.like(rankData, isLike) {
            disLoading()
            if (it.errorMessage != null) {
                toastError(it.errorMessage)
            } else {
                setHeaderData(it.rank?.topList ?: emptyList())
                adapter.setNewInstance(it.rank?.otherList as MutableList<RankData>?)
            }
        }
    }

    /**
     * BaseVMActivity uses this class to get the RankViewModel instance behind viewModel.
     */
    override fun getViewModelClass(): Class<RankViewModel> {
        return RankViewModel::class.java
    }
}
