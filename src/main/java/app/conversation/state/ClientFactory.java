/*
 * Holds the app, user and device identifiers together with host app info, and combines them into a
 * ClientDto for one integration, client id and push token.
 */
package app.conversation.state;

import zendesk.conversationkit.android.internal.rest.model.ClientDto;
import zendesk.conversationkit.android.internal.rest.model.ClientInfoDto;

public final class ClientFactory {
    public final String appId;
    public final String deviceId;
    public final String userId;

    public ClientFactory(String appId, String userId, HostAppInfo hostAppInfo, String deviceId) {
        this.appId = appId;
        this.userId = userId;
        this.clientInfo = hostAppInfo;
        this.deviceId = deviceId;
    }

    public final HostAppInfo clientInfo;

    public final ClientDto createClient(String integrationId, String id, String pushToken) {
        // The device name joins manufacturer and model with one space, so "Maker" and "M1" give
        // "Maker M1"; the platform and OS names are fixed literals.
        return new ClientDto(id, null, null, "android", integrationId, pushToken, this.clientInfo.appVersion, null, new ClientInfoDto(this.clientInfo.appPackage, this.clientInfo.appName, this.appId, this.userId, this.clientInfo.deviceManufacturer + ' ' + this.clientInfo.deviceModel, "Android", this.clientInfo.deviceOperatingSystemVersion, this.clientInfo.appInstallerPackage, this.clientInfo.deviceCarrierName, this.deviceId), 134, null);
    }
}
