/*
 * Second of the seven tutorial pages; both BaseFragment hooks are empty, so it adds no behavior.
 */
package com.tech.pocketbook.feature.tutorial

import com.tech.pocketbook.base.BaseFragment
import com.tech.pocketbook.databinding.FragmentTutorialItem1Binding

class TutorialItem1Fragment : BaseFragment<FragmentTutorialItem1Binding>() {
    override fun initView() {

    }

    override fun initData() {
        
    }
}
