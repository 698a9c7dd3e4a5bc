/*
 * Reads and writes app settings. One cached SharedPreferences instance holds the chosen network
 * and its version, the server address and user flags, while fixed feature switches come from
 * resources. init runs at startup: it stores the plan directory name, creates a pdf folder, then
 * checks the stored network against the one in resources. A change of network goes through
 * configureFirebaseAndNetwork, which wraps the preference write between ISApp's Firebase
 * unsubscribe and configure calls. Server addresses are normalized by setAddress and read back
 * under one literal key, which getTopicName and getEnvironment compare against the default
 * addresses in resources.
 */
package com.is.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import com.calberio.log.Timber;

import java.io.File;

public class Parameters {

    /**
     * Filled on the first call to getSharedPreferences. Later calls reuse it whatever context they
     * pass.
     */
    private static SharedPreferences preferences;

    private static final String KEY_NETWORK = "KEY_NETWORK";
    /**
     * Holds the network that setNetwork replaced, so that resetNetwork can restore it.
     */
    private static final String KEY_NETWORK_OLD = "KEY_NETWORK_OLD";
    /**
     * Version number from resources as last stored. A higher version in resources forces the
     * network to be configured again.
     */
    private static final String KEY_NETWORK_VERSION = "KEY_NETWORK_VERSION";
    private static final String KEY_QUICK_CREATE_ADVIEW = "quick_create_ad_view";
    private static final String KEY_NAME_DIRECTORY = "network_plan_directory";
    private static final String KEY_TOKEN_GCM = "token_gcm";
    private static final String KEY_DEMO_MODE = "is_in_demo_mode";
    private static final String KEY_LOGIN_FEATURE = "has_login_feature";
    private static final String KEY_SOCIAL_LOGIN_FEATURE = "has_social_login_feature";

    private Parameters() {
    }

    /**
     * Return the shared preferences instance
     *
     * @param context A context for retrieving the shared preferences instance
     * @return The shared preferences instance
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences;
    }

    public static void init(Context context) {
        // getDirectoryName stores the default directory name from resources when none is saved
        // yet, so this call also writes a preference on first launch.
        if (getDirectoryName(context) != null) {
            String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File directory = new File(externalStorageDirectory, "pdf");
            if (directory.exists() == false) {
                directory.mkdir();
            }
        }

        configureNetworkId(context);
    }

    private static void configureNetworkId(Context context){
        // -1 marks "nothing stored", both here and for the version read below.
        int networkStored = getSharedPreferences(context).getInt(KEY_NETWORK, -1);
        int network = context.getResources().getInteger(R.integer.KEY_NETWORK);

        // The stored version is read before setNetworkVersion overwrites it, so the comparison
        // below still sees the old value. Example: stored 2, resources 3 gives 2 < 3, and the
        // network is reconfigured.
        int versionStored = getSharedPreferences(context).getInt(KEY_NETWORK_VERSION, -1);
        int version = -1;

        try {
            version = context.getResources().getInteger(R.integer.KEY_NETWORK_VERSION);
            setNetworkVersion(context, version);
        } catch (Resources.NotFoundException e) {
            // Without the version resource, version stays -1 and nothing is stored. A reconfigure
            // then happens only when a stored value is still -1.
            Timber.d(e, "Version number not found");
        }

        // The first launch always reconfigures, because networkStored is -1.
        if (networkStored == -1 || versionStored == -1 || versionStored < version) {
            configureFirebaseAndNetwork(context, network);
        }
    }

    public static int getNetwork(Context context) {
        // Falls back to the network in resources while none is stored. After resetNetwork has
        // stored -1, this returns -1.
        return getSharedPreferences(context).getInt(KEY_NETWORK,
                context.getResources().getInteger(R.integer.KEY_NETWORK));
    }

    /**
     * setNetwork writes with commit, which is synchronous, so configureFirebase runs with the new
     * network already stored.
     */
    public static void configureFirebaseAndNetwork(Context context, int network) {
        ISApp.Companion.firebaseUnSubscribeTopic(context);
        setNetwork(context, network);
        ISApp.Companion.configureFirebase(context);
    }

    /**
     * A null network fails when it is unboxed.
     */
    public static void setNetwork(Context context, Integer network) {
        // On the first change, the network from resources is saved as the old one, because
        // getNetwork falls back to it.
        int networkCurrent = getNetwork(context);
        getSharedPreferences(context).edit().putInt(Parameters.KEY_NETWORK_OLD, networkCurrent).commit();
        getSharedPreferences(context).edit().putInt(Parameters.KEY_NETWORK, network).commit();
    }

    public static void resetNetwork(Context context) {
        // With no old network saved, -1 is restored. The current network's topic is left before
        // the old network is stored, and setNetwork keeps the network it replaces as old.
        int networkOld = getSharedPreferences(context).getInt(Parameters.KEY_NETWORK_OLD, -1);

        // Running it twice swaps back: with network 7 and old 3, one reset gives network 3 and old
        // 7, and a second reset gives network 7 again.
        configureFirebaseAndNetwork(context, networkOld);
        getSharedPreferences(context).edit().putInt(Parameters.KEY_NETWORK, networkOld).apply();
    }

    private static String configureFirebaseAndAddress(Context context, String address) {
        ISApp.Companion.firebaseUnSubscribeTopic(context);
        // With userPreference false, the address is only normalized and returned. It is not
        // written to preferences.
        String addressRegistered = setAddress(context, address, false);
        ISApp.Companion.firebaseSubscribeTopic(context);
        return addressRegistered;
    }

    /**
     * Builds the network number followed by an environment suffix. Example: network 12 with the
     * stored address equal to the preprod default gives "12_preprod". Any address that matches no
     * default gives "_local".
     */
    public static String getTopicName(Context context) {
        int network = getNetwork(context);
        String serverAddressStored = getServerAddressStored(context);
        // The stored address falls back to the prod default, so with nothing saved the result is
        // "<network>_prod". Null comes back when the network is -1.
        if (serverAddressStored == null || network == -1) return null;

        String prefixAddress;

        if (serverAddressStored.equals(context.getString(R.string.server_address_default)))
            prefixAddress = "_prod";
        else if (serverAddressStored.equals(context.getString(R.string.server_address_default_preprod)))
            prefixAddress = "_preprod";
        else if (serverAddressStored.equals(context.getString(R.string.server_address_default_dev)))
            prefixAddress = "_dev";
        else if (serverAddressStored.equals(context.getString(R.string.server_address_default_qa)))
            prefixAddress = "_qa";
        else
            prefixAddress = "_local";

        return network + prefixAddress;
    }

    private static String getServerAddressStored(Context context){
        String server_address_default = context.getString(R.string.server_address_default);
        // The literal key "KEY_ADDRESS_IP_CUSTOM_2" is also used by getOrConfigureAddress and
        // setAddress, so all three must change together. This reader falls back to the prod
        // address, while getOrConfigureAddress falls back to the initial one.
        return getSharedPreferences(context).getString("KEY_ADDRESS_IP_CUSTOM_2", server_address_default);
    }

    public static String getOrConfigureAddress(Context context){
        String serverAddressStored = getSharedPreferences(context).getString("KEY_ADDRESS_IP_CUSTOM_2", null);
        // Only a missing key triggers this. The initial address is then normalized and returned
        // but not stored.
        if (serverAddressStored == null)
            serverAddressStored = configureFirebaseAndAddress(context, context.getString(R.string.server_address_initial));
        return serverAddressStored;
    }

    private static void setNetworkVersion(Context context, int networkVersion) {
        getSharedPreferences(context).edit().putInt(Parameters.KEY_NETWORK_VERSION, networkVersion).apply();
    }

    public static boolean isRidesharingMode(Context context) {
        return context.getResources()
            .getBoolean(R.bool.has_ridesharing_features);
    }

    public static boolean hasFavoriteJourneys() {
        return ISApp.getAppContext().getResources().getBoolean(R.bool.favorite_journeys);
    }

    public static boolean hasLoginFeature(Context context) {
        // The feature is on if either the stored flag or the resource flag is true. The stored
        // flag can enable it but cannot disable it.
        return getSharedPreferences(context).getBoolean(KEY_LOGIN_FEATURE, false) || context.getResources().getBoolean(R.bool.has_login_feature);
    }

    public static boolean hasSocialLoginFeature(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_SOCIAL_LOGIN_FEATURE, false) || context.getResources().getBoolean(R.bool.has_social_login_feature);
    }

    public enum ServerEnvironment {PROD, PREPROD, DEV};

    /**
     * Only the prod and preprod defaults are told apart. The dev, qa and any custom address all
     * come back as DEV.
     */
    public static ServerEnvironment getEnvironment(Context context) {
        String server_address_stored = getServerAddressStored(context);
        String server_address_default = context.getString(R.string.server_address_default);

        String preprod_address_default = context.getString(R.string.server_address_default_preprod);

        ServerEnvironment env;
        if (server_address_stored.equals(server_address_default)) {
            env = ServerEnvironment.PROD;
        } else if (server_address_stored.equals(preprod_address_default)) {
            env = ServerEnvironment.PREPROD;
        } else {
            env = ServerEnvironment.DEV;
        }

        return env;
    }

    public static String setAddress(Context context, String serverAddress, boolean userPreference) {
        String serverAddressLine;

        // Null or "" selects the initial address from resources. The shortcuts "prod", "dev", "qa"
        // and "preprod" are replaced by their default addresses, and any other text is kept as
        // given.
        if (serverAddress != null && !serverAddress.equals("")) {

            if (serverAddress.equals("prod"))
                serverAddress = context.getString(R.string.server_address_default);
            else if (serverAddress.equals("dev"))
                serverAddress = context.getString(R.string.server_address_default_dev);
            else if (serverAddress.equals("qa"))
                serverAddress = context.getString(R.string.server_address_default_qa);
            else if (serverAddress.equals("preprod"))
                serverAddress = context.getString(R.string.server_address_default_preprod);
            serverAddressLine = serverAddress;

        } else {
            serverAddressLine = context.getString(R.string.server_address_initial);
        }

        // A slash is added only when missing, so "api" becomes "api/" and "api/" is unchanged.
        if (!serverAddressLine.endsWith("/")) {
            serverAddressLine = serverAddressLine + "/";
        }

        // Only user choices are persisted. Internal callers pass false and just get the normalized
        // value back.
        if (userPreference)
            getSharedPreferences(context).edit().putString("KEY_ADDRESS_IP_CUSTOM_2", serverAddressLine).apply();

        return serverAddressLine;
    }

    public static String getUserServerAddress(Context context) {
        return getOrConfigureAddress(context);
    }

    public static boolean quickCreateAdView(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_QUICK_CREATE_ADVIEW, false);
    }

    public static boolean setQuickCreateAdView(Context context, boolean quickCreate) {
        return getSharedPreferences(context).edit().putBoolean(KEY_QUICK_CREATE_ADVIEW, quickCreate).commit();
    }

    public static void clearParametersOnUserDelete(Context context) {
        getSharedPreferences(context).edit().putBoolean(KEY_QUICK_CREATE_ADVIEW,
                false).apply();

        // SharedPreferences treats a null value in putString as removing the key.
        getSharedPreferences(context).edit().putString(KEY_TOKEN_GCM,
                null).apply();
    }

    public static void setDirectoryName(Context context, String directoryName) {
        getSharedPreferences(context).edit().putString(KEY_NAME_DIRECTORY, directoryName).apply();
    }

    public static boolean isDemoMode(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_DEMO_MODE, false);
    }

    public static boolean isShowingETA(Context context) {
        // ETA display is tied directly to demo mode.
        return isDemoMode(context);
    }

    public static String getDirectoryName(Context context) {
        String directoryName = getSharedPreferences(context).getString(KEY_NAME_DIRECTORY, null);
        // The first read stores the resource value. From then on the stored name wins, even if the
        // resource changes.
        if (directoryName == null) {
            directoryName = context.getString(R.string.network_plan_directory);
            Parameters.setDirectoryName(context, directoryName);
        }
        return directoryName;
    }

    /**
     * True if any one of five modes has guiding. Scooter, VTC and car sharing guiding are not part
     * of this check.
     */
    public static boolean hasGuiding(Context context) {
        return hasPTGuiding(context)
                || hasBikeGuiding(context)
                || hasCarGuiding(context)
                || hasWalkGuiding(context)
                || hasKickScooterGuiding(context);
    }

    public static boolean hasPTGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_pt_guiding);
    }

    public static boolean hasBikeGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_bike_guiding);
    }

    public static boolean hasWalkGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_walk_guiding);
    }

    public static boolean hasCarGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_car_guiding);
    }

    public static boolean hasKickScooterGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_kickscooter_guiding);
    }

    public static boolean hasScooterGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_scooter_guiding);
    }

    public static boolean hasVtcGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_vtc_guiding);
    }

    public static boolean hasCarSharingGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_carsharing_guiding);
    }

    public static boolean hasAlerting(Context context) {
        return context.getResources().getBoolean(R.bool.has_alerting_by_default);
    }

    public static boolean hasTimeSlotAlerting(Context context) {
        return context.getResources().getBoolean(R.bool.has_time_slot_alerting);
    }

    public static boolean hasNetworkPlans(Context context) {
        return context.getResources().getBoolean(R.bool.has_network_plan);
    }

    public static boolean hasAlertDisruption(Context context) {
        return context.getResources().getBoolean(R.bool.has_alert_disruption);
    }

    public static boolean hasRidesharingAndTransport(Context context) {
        return context.getResources().getBoolean(R.bool.has_ridesharing_and_transport);
    }

    public static boolean isMultimodal() {
        // Returns true for every configuration, without consulting resources or preferences.
        return true;
    }

    public static boolean hasAgeVerificationOnRegister(Context context) {
        return context.getResources().getBoolean(R.bool.has_age_verification_on_register);
    }

    public static String[] getUserEditableFields(Context context) {
        return context.getResources().getStringArray(R.array.user_profile_editable_fields);
    }

    @Deprecated
    public static String[] getUserProfileInformation(Context context) {
        return context.getResources().getStringArray(R.array.user_profile_info);
    }

    public static String getTransitPass(Context context) {
        return context.getResources().getString(R.string.transit_pass);
    }

    public static String getPasswordRegex(Context context) {
        return context.getResources().getString(R.string.password_regex);
    }

}
