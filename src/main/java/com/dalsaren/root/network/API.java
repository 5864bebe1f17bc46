/*
 * Hands out two NetworkInterfaceAdapter instances created on first use, one over the v3 REST
 * client and one over the v2 client; the first call to each method builds its adapter, and later
 * calls return that same object.
 */
package com.dalsaren.root.network;

import com.dalsaren.root.network.adapter.NetworkInterfaceAdapter;

public class API {

    private static NetworkInterfaceAdapter networkInterfaceAdapterInstance;
    private static NetworkInterfaceAdapter oldNetworkInterfaceAdapterInstance;

    public static NetworkInterfaceAdapter requestV3(){
        if (networkInterfaceAdapterInstance == null){
            networkInterfaceAdapterInstance = new NetworkInterfaceAdapter(DepositNetworkUtils.getRestClientV3());
        }
        return networkInterfaceAdapterInstance;
    }

    public static NetworkInterfaceAdapter requestV2(){
        if (oldNetworkInterfaceAdapterInstance == null){
            oldNetworkInterfaceAdapterInstance = new NetworkInterfaceAdapter(DepositNetworkUtils.getRestClientV2());
        }
        return oldNetworkInterfaceAdapterInstance;
    }
}
