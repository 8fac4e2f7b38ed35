package com.norretec.mythings.features.marketing

import android.content.Context
import android.content.Intent
import fe.AlertSource
import sc.DialogButton
import sc.DialogHelper

/** The small upsell: what the source needs and the plan that gives it; Upgrade opens the upsell screen. */
fun DialogHelper.show(context: Context?, style: AlertSource) = show(
    context,
    style.nameValue,
    "This needs the ${style.targetPlan.rawValue.replaceFirstChar { it.uppercase() }} plan.",
    listOf(
        DialogButton("NOT NOW", DialogButton.Type.Secondary),
        DialogButton("UPGRADE", DialogButton.Type.Primary) { context?.startActivity(Intent(context, UpsellViewActivity::class.java)) }
    )
)
