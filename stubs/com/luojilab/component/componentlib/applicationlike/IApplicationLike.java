// Stand-in for the component router's IApplicationLike: a module's lifecycle hook, created by
// Router.registerComponent (onCreate) and torn down by Router.unregisterComponent (onStop).
package com.luojilab.component.componentlib.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
