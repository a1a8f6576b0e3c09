/*
 * Checks the subscription offer the splash opens for an unsubscribed user, and what the billing
 * client's answers make of it: the trial and price texts, a cancelled purchase, a purchase owned
 * at launch, and the acknowledgement of a new one. Purchases are placed with addPurchaseForTest
 * before launch, and AppTestBase clears them before each test.
 */
package net.calsavan.mitimigrood.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing.AcknowledgePurchaseJob
import app.billing.PurchaseUpdateListener
import app.billing.SubscriptionManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import net.calsavan.mitimigrood.ui.subsciptions.SubOfferFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class OfferTest : AppTestBase() {
    private fun offer(): MainActivity {
        val activity = AppHost.launch()
        AppHost.run(1500)
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
        return activity
    }

    @Test
    fun offerShowsTrialAndPriceAndTryEndsUnpaid() {
        val activity = offer()
        assertEquals("3 days", activity.findViewById<TextView>(R.id.textViewSubFreePeriod).text.toString())
        assertEquals("Then $4.99 per 1 month. Cancel at any time.",
            activity.findViewById<TextView>(R.id.textViewSubDisclaimer).text.toString())
        // The stub BillingClient answers every billing flow with USER_CANCELED, so the user stays
        // unsubscribed on the offer.
        activity.findViewById<View>(R.id.buttonSubTry).performClick()
        AppHost.run(300)
        assertFalse(SubscriptionManager.subscribed)
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
        activity.findViewById<View>(R.id.buttonCancel).performClick()
        AppHost.run(300)
        assertEquals(R.id.mainFragment, AppHost.destination(activity))
    }

    @Test
    fun formatPeriodReadsCountAndUnit() {
        val activity = offer()
        val fragment = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as SubOfferFragment
        // Expected readings: W gives weeks and M gives months, plural when over one; Y gives days,
        // a T before the count is passed over, and no count gives an empty text.
        assertEquals("1 week", fragment.formatPeriod("P1W"))
        assertEquals("12 months", fragment.formatPeriod("P12M"))
        assertEquals("2 days", fragment.formatPeriod("P2Y"))
        assertEquals("5 days", fragment.formatPeriod("PT5D"))
        assertEquals("", fragment.formatPeriod("PXYD"))
    }

    @Test
    fun purchaseSubscribesSoTheSplashSkipsTheOfferAndNoBannerLoads() {
        // An owned, unacknowledged purchase of the trial product, which the purchase query returns
        // at launch.
        BillingClient.addPurchaseForTest(Purchase(
            """{"productId":"sub_with_trial","purchaseToken":"token-1","purchaseState":0,"acknowledged":false}""", ""))
        val activity = AppHost.launch()
        AppHost.run(1500)
        assertTrue(SubscriptionManager.subscribed)
        assertEquals(R.id.mainFragment, AppHost.destination(activity))
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.bannerContainer).childCount)
    }

    @Test
    fun purchaseUpdateIsAcknowledgedWhenItNeedsIt() {
        // It has no productId; the stub finds it again by token-2 when it is acknowledged.
        val purchase = Purchase("""{"purchaseToken":"token-2","purchaseState":0,"acknowledged":false}""", "")
        BillingClient.addPurchaseForTest(purchase)
        AppHost.launch()
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        PurchaseUpdateListener.instance.onPurchasesUpdated(ok, mutableListOf(purchase))
        AppHost.run(100)
        assertTrue(SubscriptionManager.subscribed)
        assertTrue(purchase.isAcknowledged)
        // A builder with no token makes build throw, and run is expected to let that through.
        assertThrows(IllegalArgumentException::class.java) { AcknowledgePurchaseJob(AcknowledgePurchaseParams.newBuilder()).run() }
    }
}
