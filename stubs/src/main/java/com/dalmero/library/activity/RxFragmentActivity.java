/**
 * Replaces the maker's library com.dalmero.library (not to be had): the FragmentActivity base of
 * the app's screens (BaseCompatActivity, BaseFragmentActivity) and the owner type that the Api
 * classes and ProgressSubscriber take. The lifecycle (getLifecycle) comes from the support
 * library.
 */
package com.dalmero.library.activity;

import android.support.v4.app.FragmentActivity;

public abstract class RxFragmentActivity extends FragmentActivity {
}
