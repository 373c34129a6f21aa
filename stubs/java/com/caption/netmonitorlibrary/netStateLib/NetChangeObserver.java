/* Stand-in for NetMonitorLibrary NetChangeObserver: told when the network comes or goes. */
package com.caption.netmonitorlibrary.netStateLib;

public interface NetChangeObserver {

    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
