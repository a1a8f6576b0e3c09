/*
 * Shows a subscription offer screen. onCreateView inflates the layout and builds the c_2 binding
 * by hand, failing fast if a required child is absent. onViewCreated then starts the billing
 * connection, attaches a ButtonClickListener to binding.b and observes
 * SubscriptionManager.skuDetailsLiveData through a SkuDetailsObserver for as long as the view
 * lives. The binding is valid only between onCreateView and onDestroyView, which clears it.
 * navigateBackToMain and formatPeriod are public helpers that the listeners given this fragment
 * can call; formatPeriod turns a period string into a localized plural.
 */
package net.calsavan.mitimigrood.ui.subsciptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.c_2
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.App
import app.billing.SubBillingListener
import app.billing.SubscriptionManager
import app.review.ButtonClickListener
import w8.SkuDetailsObserver

class SubOfferFragment : Fragment() {
    var _binding: c_2? = null
        /**
         * Throws NullPointerException if read before onCreateView assigns _binding or after
         * onDestroyView clears it.
         */
        private val binding get() = _binding!!

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).lifecycleCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sub_offer, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.buttonCancel
        val buttonCancel = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonCancel)
        if (buttonCancel != null) {
            missingId = R.id.buttonSubTry
            val buttonSubTry = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonSubTry)
            if (buttonSubTry != null) {
                missingId = R.id.textViewSubDisclaimer
                val textViewSubDisclaimer =
                    ViewBindings.findChildViewById<TextView>(view, R.id.textViewSubDisclaimer)
                if (textViewSubDisclaimer != null) {
                    missingId = R.id.textViewSubFeatures1
                    val textViewSubFeatures1 =
                        ViewBindings.findChildViewById<TextView>(view, R.id.textViewSubFeatures1)
                    if (textViewSubFeatures1 != null) {
                        missingId = R.id.textViewSubFeatures2
                        val textViewSubFeatures2 =
                            ViewBindings.findChildViewById<TextView>(view, R.id.textViewSubFeatures2)
                        if (textViewSubFeatures2 != null) {
                            missingId = R.id.textViewSubFree
                            val textViewSubFree =
                                ViewBindings.findChildViewById<TextView>(view, R.id.textViewSubFree)
                            if (textViewSubFree != null) {
                                missingId = R.id.textViewSubFreePeriod
                                val textViewSubFreePeriod =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.textViewSubFreePeriod)
                                if (textViewSubFreePeriod != null) {
                                    // The layout's root must be a ScrollView, or this cast throws
                                    // ClassCastException.
                                    val root = view as ScrollView
                                    // Stored so onViewCreated can reach the views through binding.
                                    _binding = c_2(
                                        root, buttonCancel, buttonSubTry, textViewSubDisclaimer,
                                        textViewSubFeatures1, textViewSubFeatures2, textViewSubFree,
                                        textViewSubFreePeriod
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new SubBillingListener is passed each time the view is created, so returning to this
        // screen starts the connection again.
        SubscriptionManager.instance.getBillingClient().startConnection(SubBillingListener())

        (binding.b as ImageButton).setOnClickListener(
            ButtonClickListener(this)
        )

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // cannot touch a cleared binding.
        SubscriptionManager.skuDetailsLiveData.observe(
            viewLifecycleOwner,
            SkuDetailsObserver(this)
        )
    }

    fun navigateBackToMain() {
        // Popping inclusively removes subOfferFragment itself before mainFragment is pushed, so
        // going back from main does not return to the offer.
        findNavController().popBackStack(R.id.subOfferFragment, true)
        findNavController().navigate(R.id.mainFragment)
    }

    fun formatPeriod(period: String): String {
        // The last character picks the unit: D for days, W for weeks, M for months, and any other
        // letter falls back to days. An empty period makes last() throw.
        val periodType = when ("${period.last()}") {
            "D" -> 0
            "W" -> 1
            "M" -> 2
            else -> 0
        }
        // Strips the first and last characters, so P3M yields 3 and P12W yields 12.
        val periodCountString = period.drop(1).dropLast(1)
        // If the middle is not a number, the single character at index 2 is tried, so PT5D gives
        // 5. If that also fails, the method returns an empty string. Input shorter than three
        // characters with no numeric middle throws here.
        val periodCount: Int = periodCountString.toIntOrNull() ?: "${period[2]}".toIntOrNull()
            ?: return ""

        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        val periodText: String = when (periodType) {
            0 -> {
                resources.getQuantityString(
                    R.plurals.period_days,
                    periodCount,
                    periodCount
                )
            }
            1 -> {
                resources.getQuantityString(
                    R.plurals.period_weeks,
                    periodCount,
                    periodCount
                )
            }
            2 -> {
                resources.getQuantityString(
                    R.plurals.period_months,
                    periodCount,
                    periodCount
                )
            }
            else -> resources.getQuantityString(
                R.plurals.period_days,
                periodCount,
                periodCount
            )
        }
        return periodText
    }
}
