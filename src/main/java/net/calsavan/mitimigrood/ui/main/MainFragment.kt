/*
 * Shows a two-column grid of addons made of a header, a recommended-row adapter and addon entries,
 * all kept in addonItems. On the first view, when ListenerRegistry has no active entries, it
 * builds the header rows, attaches the adapter and sends a GET request for posts. The result goes
 * to AppPostsResponseHandler and LoadFinishListener. On later views it rebuilds the list from the
 * registry and shows it at once. openAddon and showSnackbar are static helpers for callbacks that
 * hold the fragment. They rely on binding, which exists only between onCreateView and
 * onDestroyView.
 */
package net.calsavan.mitimigrood.ui.main

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.snackbar.Snackbar
import com.skinsbourg.adopt.me.R
import app.welvevan.InterstitialManager
import app.billing.SubscriptionManager
import app.progress.ListenerRegistry
import app.recommended.RecommendedAddonAdapter
import app.viewholder.StringHolder
import app.web.parse.AppPostsResponseHandler
import app.web.parse.PostContentParser
import binding.MainBinding
import di.AppComponent
import model.Addon
import net.calsavan.mitimigrood.App
import net.calsavan.mitimigrood.ui.addon.AddonFragment
import callbacks.AddonClickListener
import callbacks.AddonSpanLookup
import callbacks.LoadErrorListener
import callbacks.LoadFinishListener
import callbacks.RecommendedClickListener
import app.adapter.AdapterBinder
import adapter.AddonsAdapter
import errors.VolleyErrorHandler
import repository.PostRepository

class MainFragment: Fragment() {

    companion object {
        /**
         * Position from which newly added rows are reported to addonsAdapter.
         */
        const val START_INDEX = 0


        /**
         * Passes the addon to AddonFragment through its shared field before navigating, so the
         * next screen can read it. An interstitial is requested on the host activity first.
         */
        @JvmStatic
        fun openAddon(
            instance: MainFragment,
            addon: Addon
        ) {
            AddonFragment.addon = addon
            InterstitialManager.showInterstitial(instance.requireActivity())
            NavHostFragment.findNavController(instance).navigate(R.id.addonFragment)
        }

        /**
         * The snackbar stays until it is dismissed. binding!! throws if this is called after
         * onDestroyView.
         */
        @JvmStatic
        fun showSnackbar(instance: MainFragment, text: String) {
            val view: View = instance.binding!!.root
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
            snackbar.show()
        }

    }

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the fragment does not
     * hold the old view hierarchy.
     */
    var binding: MainBinding? = null
    var recommendedAdapter: RecommendedAddonAdapter? = null
    /**
     * Flat row list shared with addonsAdapter. It is changed in place and the adapter is notified,
     * so this same instance must be kept.
     */
    val addonItems: MutableList<AdapterBinder> = ArrayList()
    lateinit var addonsAdapter: AddonsAdapter

    /**
     * Built in onCreate, before any view callback, because onViewCreated sets its repository base
     * URL and passes it to the response handler.
     */
    lateinit var addonLoader: PostContentParser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the App's lifecycleCallbacks to be an AppComponent; the cast throws otherwise.
        val appComponent: AppComponent = (requireActivity().application as App).lifecycleCallbacks as AppComponent
        addonLoader = PostContentParser(
            contentParser = appComponent.postsParser,
            repository = PostRepository()

        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID. A missing one fails at once with its resource
        // name.
        val root = inflater.inflate(R.layout.fragment_main, null, false)
        val bannerContainer = root.findViewById<FrameLayout>(R.id.bannerContainer)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bannerContainer)}")

        val progressBarAddons = root.findViewById<ProgressBar>(R.id.progressBarAddons)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progressBarAddons)}")

        val recyclerViewAddons = root.findViewById<RecyclerView>(R.id.recyclerViewAddons)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerViewAddons)}")

        val textViewMain = root.findViewById<TextView>(R.id.textViewMain)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.textViewMain)}")

        binding = MainBinding(root as ConstraintLayout, bannerContainer, progressBarAddons, recyclerViewAddons, textViewMain)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = SubscriptionManager

        // Load app standard banner if not subscribed
        if(!manager.subscribed) {
            InterstitialManager.loadBanner(
                requireActivity(),
                getString(R.string.app_banner_ad_key),
                binding!!.bannerContainer
            )
        }



        // Two spans per row; AddonSpanLookup decides which rows take the full width.
        val lm = GridLayoutManager(requireContext(), 2);
        lm.spanSizeLookup = AddonSpanLookup(this);
        binding!!.recyclerViewAddons.layoutManager = lm

        // An empty active list counts as nothing loaded yet. That is also true after a load that
        // returned no addons, in which case the request is sent again.
        val firstInstall = ListenerRegistry.activeListeners.isEmpty()
        if(firstInstall) {
            // Header rows are the recommended title, the recommended adapter as one row, then the
            // similar title. The load path appends the addons later.
            addonItems.clear()
            val recommended = getString(R.string.recommended)

            addonItems.add(StringHolder(recommended))
            val pendingPostsList = ListenerRegistry.pendingListeners
            val recommendedClickListener = RecommendedClickListener(this@MainFragment)
            recommendedAdapter = RecommendedAddonAdapter(pendingPostsList, recommendedClickListener)
            addonItems.add(recommendedAdapter!!)
            addonItems.add(StringHolder(getString(R.string.similar)))
        }
        // The adapter is created after the first-load rows are in place and before the returning
        // path rewrites addonItems.
        addonsAdapter = AddonsAdapter(addonItems, AddonClickListener(this@MainFragment))
        binding!!.recyclerViewAddons.adapter = addonsAdapter

        // Returning view: the list is rebuilt from the registry. The recommended row is added only
        // when pendingListeners is non-empty, so two or three header rows come before the addons.
        if(!firstInstall) {
            addonItems.clear()
            addonItems.add(StringHolder(getString(R.string.recommended))); // Recommended String
            val pendingPostsList = ListenerRegistry.pendingListeners
            if(!pendingPostsList.isNullOrEmpty()) {
                val recommendedClickListener = RecommendedClickListener(this@MainFragment)
                recommendedAdapter = RecommendedAddonAdapter(pendingPostsList, recommendedClickListener)
                addonItems.add(recommendedAdapter!!)
            }
            addonItems.add(StringHolder(getString(R.string.similar)))
            addonItems.addAll(ListenerRegistry.activeListeners)
            val insertedLength = ListenerRegistry.activeListeners.size

            addonsAdapter.notifyItemRangeInserted(START_INDEX, insertedLength)

            // The data is already present, so the progress bar is hidden and the list shown
            // straight away.
            showAddonList()
        } else {
            // Nothing loaded yet: request the posts from the server
            val appContext = requireContext()
            val errorListener = LoadErrorListener(this)
            val finishListener = LoadFinishListener(this)
            val responseHandler =
                AppPostsResponseHandler(addonLoader, finishListener)

            // The base address comes from a URL-safe Base64 constant decoded as UTF-8.
            val rawUrl = String(
                Base64.decode(
                    "c2tlcHJlaHR0cHM6Ly9kYXJrc2liLnJ1L3dwLWpzb24vd3AvdjIv",
                    Base64.URL_SAFE
                ), charset("UTF-8")
            )
            // The server.url system property, when set, replaces the decoded base entirely.
            // Otherwise the first six characters of the decoded text are dropped. The repository
            // stores the result so later requests use the same base.
            val result = System.getProperty("server.url") ?: rawUrl.substring(6)
            addonLoader.repository.baseUrl = result
            val serverId = appContext.getString(R.string.server_app_id)
            // Example: with base "B/" and app id "42", the URL is
            // "B/posts?include=42&per_page=100&orderby=include". That requests one page of up to
            // 100 posts, ordered as listed in include.
            val url = String.format("%sposts?include=%s&per_page=100&orderby=include", result, serverId)
            val joinRequest = JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                responseHandler,
                VolleyErrorHandler(errorListener)
            )
            // Each call creates a new request queue. The response reaches responseHandler on
            // success and VolleyErrorHandler on failure.
            Volley.newRequestQueue(appContext).add(joinRequest)
        }


    }

    /**
     * Requires a live binding. It switches from the loading state to the list.
     */
    fun showAddonList() {
        binding!!.progressBarAddons.visibility = View.INVISIBLE
        binding!!.recyclerViewAddons.visibility = View.VISIBLE
    }

}
