package app.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;

import net.calsavan.mitimigrood.ui.addon.AddonFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkClickListener implements View.OnClickListener {
    public final AddonFragment fragment;

    public DeepLinkClickListener(AddonFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Navigates up: with one destination on the back stack, builds a deep link to a parent
     * destination, restarts the task with it and finishes the activity. Otherwise it pops the back
     * stack.
     */
    @Override
    public final void onClick(View view) {
        AddonFragment fragment = DeepLinkClickListener.this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigateUp();
    }
}
