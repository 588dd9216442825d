/*
 * Maps an int environment code to one of five EnvConfig entries and reads URL data from that
 * entry. getEnvImageUrls returns the chosen entry's imageUrls as they are, and getEnvIndexArray
 * builds full paths by appending the entry's index to each cdnConfig base. Both return null for an
 * unknown code or a missing entry, so callers must null-check. Their coverage differs: code 4
 * reaches huoshan only in getEnvImageUrls.
 */
package com.norvovex.cloudgame.define.bean;

import java.io.File;

public class ContainerConfig{

    public EnvConfig release;
    public EnvConfig huoshan;
    public EnvConfig pre;
    public EnvConfig newPre;
    public EnvConfig debug;

    /**
     * One environment's data: index is the suffix that getEnvIndexArray appends to each cdnConfig
     * base, and imageUrls is returned unchanged by getEnvImageUrls.
     */
    public static class EnvConfig{
        public String index;
        public String[] imageUrls;
        public String[] cdnConfig;
    }

    // env: 0 debug, 1 pre, 2 release, 3 newPre, 4 huoshan
    public String[] getEnvImageUrls(int env){
        // Codes are checked in the order 0, 4, 1, 3, 2. Each branch returns the entry's own array
        // field, which may itself be null, and hands back that same array rather than a new one.
        if(env == 0){
            if(debug == null){
                return null;
            }
            return debug.imageUrls;
        }
        if(env == 4){
            if(huoshan == null){
                return null;
            }
            return huoshan.imageUrls;
        }
        if(env == 1){
            if(pre == null){
                return null;
            }
            return pre.imageUrls;
        }
        if(env == 3){
            if(newPre == null){
                return null;
            }
            return newPre.imageUrls;
        }
        if(env == 2){
            if(release == null){
                return null;
            }
            return release.imageUrls;
        }
        // Any other code, such as 5 or -1, falls through to null.
        return null;
    }

    /**
     * Builds one entry per CDN base by joining the base, File.separator and the env's index. For
     * example, base "a" and index "b" give "a/b" on Android. A null index yields "a/null".
     * cloudGameConfig is only checked for null, never read. An empty cdnConfig gives null, not an
     * empty array. env 4 is not handled here and returns null.
     */
    public String[] getEnvIndexArray(CloudGameConfig cloudGameConfig, int env){
        if(cloudGameConfig == null){
            return null;
        }
        // Each branch repeats the same steps for its entry: a null entry or a null or empty
        // cdnConfig gives null; otherwise it fills a new array of the same length, in cdnConfig
        // order.
        if (env == 0) {
            String[] urls = null;
            if (debug == null) {
                return null;
            }
            if(debug.cdnConfig ==null||debug.cdnConfig.length==0){
                return null;
            }
            urls = new String[debug.cdnConfig.length];
            for (int i = 0; i < debug.cdnConfig.length; ++i) {
                urls[i] = debug.cdnConfig[i] + File.separator + debug.index;
            }
            return urls;
        }
        else if (env == 1) {
            String[] urls = null;
            if (pre == null) {
                return null;
            }
            if(pre.cdnConfig ==null||pre.cdnConfig.length==0){
                return null;
            }
            urls = new String[pre.cdnConfig.length];
            for (int i = 0; i < pre.cdnConfig.length; ++i) {
                urls[i] = pre.cdnConfig[i] + File.separator + pre.index;
            }
            return urls;
        }
        else if (env == 2) {
            String[] urls = null;
            if (release == null) {
                return null;
            }
            if(release.cdnConfig ==null||release.cdnConfig.length==0){
                return null;
            }
            urls = new String[release.cdnConfig.length];
            for (int i = 0; i < release.cdnConfig.length; ++i) {
                urls[i] = release.cdnConfig[i] + File.separator + release.index;
            }
            return urls;
        }
        else if(env == 3){
            String[] urls = null;
            if (newPre == null) {
                return null;
            }
            if(newPre.cdnConfig ==null||newPre.cdnConfig.length==0){
                return null;
            }
            urls = new String[newPre.cdnConfig.length];
            for (int i = 0; i < newPre.cdnConfig.length; ++i) {
                urls[i] = newPre.cdnConfig[i] + File.separator + newPre.index;
            }
            return urls;
        }
        return null;
    }

}
