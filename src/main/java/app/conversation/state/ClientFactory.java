package app.conversation.state;

import zendesk.conversationkit.android.internal.rest.model.ClientDto;
import zendesk.conversationkit.android.internal.rest.model.ClientInfoDto;

/**
 * Builds the ClientDto for one app, user and device from fixed host info.
 */
public final class ClientFactory {
    public final String appId;
    public final String deviceId;
    public final String userId;

    public ClientFactory(String str, String str2, HostAppInfo hostAppInfo, String str3) {
        this.appId = str;
        this.userId = str2;
        this.clientInfo = hostAppInfo;
        this.deviceId = str3;
    }

    public final HostAppInfo clientInfo;

    public final ClientDto createClient(String str, String last, String str2) {
        // Manufacturer and model are joined with a single space: "M" and "X1" give "M X1". The
        // platform strings "android" and "Android" are fixed.
        return new ClientDto(last, null, null, "android", str, str2, this.clientInfo.appVersion, null, new ClientInfoDto(this.clientInfo.appPackage, this.clientInfo.appName, this.appId, this.userId, this.clientInfo.deviceManufacturer + ' ' + this.clientInfo.deviceModel, "Android", this.clientInfo.deviceOperatingSystemVersion, this.clientInfo.appInstallerPackage, this.clientInfo.deviceCarrierName, this.deviceId), 134, null);
    }
}
