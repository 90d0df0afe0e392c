/*
 * Lifecycle observer that, when its owner is destroyed, releases its exposure tracker and
 * unregisters itself from the lifecycle it watches.
 */
package com.vallenix.android.log.exposure;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.ExposureTracker;

class ViewExposureManager$1$1 implements DefaultLifecycleObserver {

                    public Lifecycle lifecycle;
                    public ExposureTracker exposureTracker;

                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        // Both public fields must be assigned before the destroy event arrives, or
                        // this call fails on null.
                        exposureTracker.release();
                        lifecycle.removeObserver(this);
                    }
                }
