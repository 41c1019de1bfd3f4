// Stand-in for the Mob ShareSDK (service not rebuilt): hands out a Platform by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
