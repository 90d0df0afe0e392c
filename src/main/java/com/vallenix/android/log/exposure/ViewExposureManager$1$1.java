package com.vallenix.android.log.exposure;

import androidx.lifecycle.Lifecycle;

import unnamed.ExposureTracker;
import unnamed.LifecycleDestroyObserver;
import unnamed.LifecycleHost;

/**
 * On destroy, releases the tracker and unregisters itself. Both fields must be set before
 * registering.
 */
class ViewExposureManager$1$1 implements LifecycleDestroyObserver {

                    public Lifecycle lifecycle;
                    public ExposureTracker exposureTracker;

                    @Override
                    public void onDestroy(LifecycleHost owner) {
                        exposureTracker.release();
                        lifecycle.removeObserver(this);
                    }
                }
