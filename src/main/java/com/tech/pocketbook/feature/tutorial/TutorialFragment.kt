/*
 * Shows a seven-page tutorial as a full-width dialog pinned to the bottom of the screen.
 * onCreateView inflates the binding, onViewCreated wires the buttons and then builds the dot row
 * and the ViewPager2, and onStart styles the window. The fragments list fixes the page count and
 * order. The pager's page-change callback keeps the dots and the continue label in step with the
 * current page.
 */
package com.tech.pocketbook.feature.tutorial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tech.pocketbook.R
import com.tech.pocketbook.databinding.FragmentTutorialBinding
import io.solvario.basic.core.ktx.click
import io.solvario.basic.core.ktx.dp2px

class TutorialFragment : DialogFragment() {

    /**
     * Set in onCreateView and nullable, so every use goes through safe calls and does nothing when
     * it is null.
     */
    var binding : FragmentTutorialBinding? = null
    /**
     * The adapter reads only the size of this list and the class of each entry, and initDots makes
     * one dot per entry.
     */
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(
            TutorialItem0Fragment(), TutorialItem1Fragment(),
            TutorialItem2Fragment(), TutorialItem3Fragment(),
            TutorialItem4Fragment(), TutorialItem5Fragment(),
            TutorialItem6Fragment()
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val attr = it.attributes
            // 设置Dialog位置：底部，宽度铺满
            // 对应于系统属性：android:gravity="xxx"
            attr.gravity = Gravity.BOTTOM
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attr
            // A transparent window background leaves only the layout's own drawing visible,
            // without the default dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialBinding.inflate(layoutInflater, container, false)
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivDownArrow?.click {
            dismiss()
        }
        // Moves forward one page, or closes on the last one: with seven pages, a click on index 5
        // goes to 6, and a click on 6 dismisses.
        binding?.tvContinueBtn?.click {
            val currentItem = binding?.viewPager?.currentItem ?: 0
            if (currentItem < fragments.size - 1) {
                binding?.viewPager?.setCurrentItem(currentItem + 1)
            } else {
                dismiss()
            }
        }
        // Steps back one page, and on the first page closes the dialog instead.
        binding?.ivBack?.click {
            val currentItem = binding?.viewPager?.currentItem ?: 0
            if (currentItem > 0) {
                binding?.viewPager?.setCurrentItem(currentItem - 1)
            } else {
                dismiss()
            }
        }

        // The dots must exist before initDotState(0), which does nothing while there are fewer
        // dots than the position. That call marks dot 0 for the starting page.
        initDots()
        initVP()
        initDotState(0)
    }


    /**
     * 初始化view pager
     */
    private fun initVP() {
        binding?.viewPager?.apply {
            adapter = object : FragmentStateAdapter(this@TutorialFragment) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns a new instance of the page's class each time, as the adapter asks;
                    // it manages their state by position.
                    return fragments[position].javaClass.getDeclaredConstructor().newInstance()
                }

            }
        }

        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Index 0 and the last index each have their own label, and the pages between share
            // one.
            override fun onPageSelected(position: Int) {
                initDotState(position)
                binding?.tvContinueBtn?.text = if (position == 0) {
                    "去看看"
                } else if (position == fragments.size - 1) {
                    "完成"
                } else {
                    "下一步"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    /**
     * 初始化点点点
     */
    private fun initDots() {
        // Clearing first keeps exactly one dot per page if this runs again, so a dot's index
        // equals its page's index.
        binding?.llDotRoot?.removeAllViews()
        for (i in fragments.indices) {
            binding?.llDotRoot?.addView(initDot())
        }

    }

    private fun initDot(): TextView {
        val dotTV = TextView(requireContext())
        // Each dot is 8dp square with 5dp on every side, so neighbouring dots sit 18dp apart,
        // centre to centre.
        val lp = LinearLayout.LayoutParams(
            requireContext().dp2px(8f).toInt(),
            requireContext().dp2px(8f).toInt()
        )
        lp.setMargins(
            requireContext().dp2px(5f).toInt(),
            requireContext().dp2px(5f).toInt(),
            requireContext().dp2px(5f).toInt(),
            requireContext().dp2px(5f).toInt()
        )
        dotTV.layoutParams = lp
        dotTV.setBackgroundResource(R.drawable.bg_tutorial_dot)
        return dotTV
    }


    /**
     * 把小点的选择状态根据当前位置选择
     */
    private fun initDotState(position: Int) {
        val llDotRoot = binding?.llDotRoot
        // Exactly one dot ends up selected. A position at or past the dot count, such as 7 with
        // seven dots, leaves every dot unchanged.
        if (llDotRoot != null && llDotRoot.childCount > position) {
            llDotRoot.children.forEachIndexed { index, view ->
                view.isSelected = index == position
            }
        }
    }
}
