/**
 * Replaces the maker's library com.dalmero.library (not to be had): the AppCompat base of the
 * app's screens (BaseActivity, TrainPlayActivity, RunTrainPlayActivity) and the owner type that
 * the Api classes and ProgressSubscriber take. The lifecycle (getLifecycle) comes from the
 * support library.
 */
package com.dalmero.library.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class RxAppActivity extends AppCompatActivity {
}
