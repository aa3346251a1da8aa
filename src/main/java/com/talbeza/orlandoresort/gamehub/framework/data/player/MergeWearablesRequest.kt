package com.talbeza.orlandoresort.gamehub.framework.data.player

import com.google.gson.annotations.SerializedName

/**
 * Body of the merge-wearables call: the instance whose wearables join the guest's game.
 */
data class MergeWearablesRequest(
    @SerializedName("instance_id") val instanceId: String
)
