/*
 * An empty class that implements LifecycleObserver but declares no members.
 */
package com.cytaza.facee.maker.Adsutil;

import androidx.lifecycle.LifecycleObserver;

class AppLovinOpenManager$1 implements LifecycleObserver {}
