// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), which is not served: it loads no ads and reports so through its listeners.
package com.ironsource.mediationsdk.model

class Placement(val placementId: Int, val placementName: String?, val rewardName: String?, val rewardAmount: Int)
