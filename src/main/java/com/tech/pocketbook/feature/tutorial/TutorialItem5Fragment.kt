/*
 * Sixth of the seven tutorial pages; both BaseFragment hooks are empty, so it adds no behavior.
 */
package com.tech.pocketbook.feature.tutorial

import com.tech.pocketbook.base.BaseFragment
import com.tech.pocketbook.databinding.FragmentTutorialItem5Binding

class TutorialItem5Fragment : BaseFragment<FragmentTutorialItem5Binding>() {
    override fun initView() {
    }

    override fun initData() {
        
    }
}
