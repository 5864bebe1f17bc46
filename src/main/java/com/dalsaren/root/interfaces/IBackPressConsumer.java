package com.dalsaren.root.interfaces;

public interface IBackPressConsumer {

    /**
     * Returns true when the back press was handled here.
     */
    boolean consumeBackpress();
}
