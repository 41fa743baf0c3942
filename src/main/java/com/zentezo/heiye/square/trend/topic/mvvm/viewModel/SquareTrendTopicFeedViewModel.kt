/*
 * Empty view model for the topic feed page, with no state.
 */
package com.zentezo.heiye.square.trend.topic.mvvm.viewModel

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

class SquareTrendTopicFeedViewModel : BaseV2ViewModel() {

    companion object

}
