/*
 * Maps data binding layouts to their binding classes. getLayoutId turns a root view's tag, such as
 * "layout/activity_home_0", into a layout resource id. getDataBinder then binds the view with the
 * matching generated binding class, and convertBrIdToString turns a BR variable id back into its
 * name. An unknown tag gives 0 and an unknown layout gives null, so callers must check both. The
 * layout cases in getDataBinder and the tag cases in getLayoutId must stay paired, because a
 * layout listed in only one of them can never be bound from its tag.
 */
package android.databinding;

/**
 * Written as the data binding compiler generates it: DataBindingUtil maps a root tag to its layout
 * and a layout to its binding class through this class.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout resource id and calls its static bind with the given
     * component. Any id not listed falls through the switch and returns null, including the 0 that
     * getLayoutId gives for an unknown tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case com.renvetor.miss.R.layout.activity_appmanager:
                return com.renvetor.miss.binding.AppManagerBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.card_ad_big:
                return com.renvetor.miss.binding.CardAdBigBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.card_ad_lock_lifely:
                return com.renvetor.miss.binding.CardAdLockLifelyBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.card_manager_detail:
                return com.renvetor.miss.binding.CardManagerDetailBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_cpu_cooler:
                return com.renvetor.miss.binding.CpuCoolerBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.dialog_base:
                return com.renvetor.miss.binding.DialogBaseBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.dialog_upgrade:
                return com.renvetor.miss.binding.DialogUpgradeBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.fragment_home:
                return com.renvetor.miss.binding.FragmentHomeBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.fragment_web:
                return com.renvetor.miss.binding.FragmentWebBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_fullscreen_ad:
                return com.renvetor.miss.binding.FullscreenAdBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_home:
                return com.renvetor.miss.binding.HomeBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_junk_clean:
                return com.renvetor.miss.binding.JunkCleanBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_lock_screen:
                return com.renvetor.miss.binding.LockScreenBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.nav_drawer_header:
                return com.renvetor.miss.binding.NavDrawerHeaderBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_phone_boost:
                return com.renvetor.miss.binding.PhoneBoostBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_refresh_ad:
                return com.renvetor.miss.binding.RefreshAdBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_result:
                return com.renvetor.miss.binding.ResultBinding.bind(view, bindingComponent);
            case com.renvetor.miss.R.layout.activity_splash:
                return com.renvetor.miss.binding.SplashBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Every call returns null whatever views or id are passed, so a caller with an array of root
     * views never gets a binding here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No merge layouts in this app.
        return null;
    }

    /**
     * Resolves a root view's tag in two steps. A null tag gives 0 at once. Otherwise the tag's
     * hashCode selects a case, and equals confirms the full string, since two different strings
     * can share a hash. A hash match whose string differs breaks out and, like any unlisted tag,
     * returns 0. Example: "layout/fragment_web_0" reaches its case, equals succeeds, and
     * R.layout.fragment_web is returned.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Each case label has to equal the hashCode of the string tested inside it, or that case
        // can never be reached. If a layout or its tag is renamed, the label must change with the
        // string, or the lookup quietly returns 0.
        final int code = tag.hashCode();
        switch (code) {
            case -1440380632: {
                if (tag.equals("layout/activity_appmanager_0")) {
                    return com.renvetor.miss.R.layout.activity_appmanager;
                }
                break;
            }
            case 1679501247: {
                if (tag.equals("layout/card_ad_big_0")) {
                    return com.renvetor.miss.R.layout.card_ad_big;
                }
                break;
            }
            case 906475676: {
                if (tag.equals("layout/card_ad_lock_lifely_0")) {
                    return com.renvetor.miss.R.layout.card_ad_lock_lifely;
                }
                break;
            }
            case 1458525246: {
                if (tag.equals("layout/card_manager_detail_0")) {
                    return com.renvetor.miss.R.layout.card_manager_detail;
                }
                break;
            }
            case -2146641239: {
                if (tag.equals("layout/activity_cpu_cooler_0")) {
                    return com.renvetor.miss.R.layout.activity_cpu_cooler;
                }
                break;
            }
            case -9777420: {
                if (tag.equals("layout/dialog_base_0")) {
                    return com.renvetor.miss.R.layout.dialog_base;
                }
                break;
            }
            case -515322661: {
                if (tag.equals("layout/dialog_upgrade_0")) {
                    return com.renvetor.miss.R.layout.dialog_upgrade;
                }
                break;
            }
            case -1115993926: {
                if (tag.equals("layout/fragment_home_0")) {
                    return com.renvetor.miss.R.layout.fragment_home;
                }
                break;
            }
            case -438097701: {
                if (tag.equals("layout/fragment_web_0")) {
                    return com.renvetor.miss.R.layout.fragment_web;
                }
                break;
            }
            case -1980863699: {
                if (tag.equals("layout/activity_fullscreen_ad_0")) {
                    return com.renvetor.miss.R.layout.activity_fullscreen_ad;
                }
                break;
            }
            case 293647131: {
                if (tag.equals("layout/activity_home_0")) {
                    return com.renvetor.miss.R.layout.activity_home;
                }
                break;
            }
            case -1010798386: {
                if (tag.equals("layout/activity_junk_clean_0")) {
                    return com.renvetor.miss.R.layout.activity_junk_clean;
                }
                break;
            }
            case -1246468858: {
                if (tag.equals("layout/activity_lock_screen_0")) {
                    return com.renvetor.miss.R.layout.activity_lock_screen;
                }
                break;
            }
            case -2032816885: {
                if (tag.equals("layout/nav_drawer_header_0")) {
                    return com.renvetor.miss.R.layout.nav_drawer_header;
                }
                break;
            }
            case 873160728: {
                if (tag.equals("layout/activity_phone_boost_0")) {
                    return com.renvetor.miss.R.layout.activity_phone_boost;
                }
                break;
            }
            case -719807485: {
                if (tag.equals("layout/activity_refresh_ad_0")) {
                    return com.renvetor.miss.R.layout.activity_refresh_ad;
                }
                break;
            }
            case -1122809831: {
                if (tag.equals("layout/activity_result_0")) {
                    return com.renvetor.miss.R.layout.activity_result;
                }
                break;
            }
            case 1573928931: {
                if (tag.equals("layout/activity_splash_0")) {
                    return com.renvetor.miss.R.layout.activity_splash;
                }
                break;
            }
        }
        // Android resource ids are never 0, so 0 can serve as the not-found value.
        return 0;
    }

    /**
     * Turns a BR id into its variable name by using the id as an index into sKeys. Ids outside 0
     * to length - 1 return null instead of throwing, so 5 gives "presenter" while 6 and -1 give
     * null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Being a nested static class, it is initialized only on first access, so the array is built
     * the first time convertBrIdToString runs. The order of the entries must follow the BR values
     * exactly, because _all must sit at index 0 and presenter at index 5.
     */
    private static class InnerBrLookup {
        // indexed by the ids in com.renvetor.miss.BR
        static String[] sKeys = new String[]{
                "_all",
                "adData",
                "item",
                "lockData",
                "model",
                "presenter"};
    }
}
