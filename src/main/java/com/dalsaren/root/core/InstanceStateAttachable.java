/*
 * Contract for objects that attach to an instance lifecycle to restore and save Bundle state.
 */
package com.dalsaren.root.core;

import android.os.Bundle;

public interface InstanceStateAttachable {

    void attachToInstance(InstanceLifecycle lifecycle);

    void onRestoreInstanceState(Bundle instanceState);

    void onSaveInstanceState(Bundle instanceState);
}
