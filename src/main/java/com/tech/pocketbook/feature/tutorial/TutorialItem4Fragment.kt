/*
 * Fifth of the seven tutorial pages; both BaseFragment hooks are empty, so it adds no behavior.
 */
package com.tech.pocketbook.feature.tutorial

import com.tech.pocketbook.base.BaseFragment
import com.tech.pocketbook.databinding.FragmentTutorialItem4Binding

class TutorialItem4Fragment : BaseFragment<FragmentTutorialItem4Binding>() {
    override fun initView() {
    }

    override fun initData() {
    }
}
