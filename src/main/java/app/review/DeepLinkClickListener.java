package app.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.i0_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.k_2$a;

import addon.Addon;

import b0.p_2;

import java.util.ArrayDeque;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import app.collections.d_2;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final AddonFragment fragment;

    public DeepLinkClickListener(AddonFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When navController.d() returns 1, builds a deep link to a parent destination, restarts the
     * task with it and finishes the activity. Otherwise it calls navController.g().
     */
    @Override
    public final void onClick(View view) {
        AddonFragment fragment = DeepLinkClickListener.this.fragment;
        Addon companion = AddonFragment.Companion;
        d_2.e(fragment, "this$0");
        d_2.f(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(fragment);
        if (navController.d() == 1) {
            NavDestination currentDestination = navController.c();
            int loopGraph = currentDestination.c;
            NavGraph parent = currentDestination.b;
            // Walk up the parent graphs until one does not start at the destination just left.
            while (true) {
                // With no parent graph left, the click does nothing.
                if (parent == null)
                    return;
                if (parent.j == loopGraph) {
                    loopGraph = parent.c;
                    parent = parent.b;
                    continue;
                }
                Bundle deepLinkArgs = new Bundle();
                Activity activity = navController.b;
                // The launching intent and the arguments of any matching deep link are kept only
                // when the activity was started with a data URI.
                if (activity != null && activity.getIntent() != null && navController.b.getIntent().getData() != null) {
                    deepLinkArgs.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                    NavDestination.DeepLinkMatch match = navController.d.g(new i0_2(navController.b.getIntent()));
                    if (match != null) {
                        deepLinkArgs.putAll(match.a.c(match.b));
                    }
                }
                Context context = navController.a_5;
                Intent intent;
                // From an Activity, the same activity class is relaunched. Otherwise the package's
                // launch intent is used, or an empty Intent if there is none.
                if (context instanceof Activity) {
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null)
                        intent = new Intent();
                }
                intent.addFlags(0x10008000);
                NavGraph graph = navController.d;
                if (graph == null)
                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                // Breadth-first search from the root graph for the destination whose c equals
                // parent.c. Every graph enqueues all its children. If nothing matches, an
                // IllegalArgumentException names the id.
                int destId = parent.c;
                ArrayDeque<NavDestination> arrayDeque = new ArrayDeque<>();
                arrayDeque.add(graph);
                NavDestination destination = null;
                while (!arrayDeque.isEmpty() && destination == null) {
                    NavDestination destinationParent = arrayDeque.poll();
                    if (destinationParent.c == destId) {
                        destination = destinationParent;
                        continue;
                    }
                    if (destinationParent instanceof NavGraph) {
                        k_2$a iterator = new k_2$a((NavGraph) destinationParent);
                        while (iterator.hasNext()) {
                            NavDestination child = (NavDestination) iterator.next();
                            arrayDeque.add(child);
                        }
                    }
                }
                if (destination == null) {
                    String s = NavDestination.f(context, destId);
                    throw new IllegalArgumentException("Navigation destination " + s
                            + " cannot be found in the navigation graph " + graph);
                }
                int[] arrayOfInt = destination.d();
                intent.putExtra("android-support-nav:controller:deepLinkIds", arrayOfInt);
                intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkArgs);
                // The read-back is null, and throws, only when destination.d() returned null.
                int[] deepLinkIds = intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
                if (deepLinkIds == null)
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                // Every intent in taskStackBuilder.a gets the original deep link intent as an
                // extra before e() is called. The current activity is then finished.
                p_2 taskStackBuilder = new p_2(context);
                Intent intent2 = new Intent(intent);
                taskStackBuilder.c(intent2);
                int i = 0;
                while (i < taskStackBuilder.a.size()) {
                    taskStackBuilder.a.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    i++;
                }
                taskStackBuilder.e();
                Activity activity1 = navController.b;
                if (activity1 != null)
                    activity1.finish();
                return;
            }
        } else {
            navController.g();
        }
    }
}
