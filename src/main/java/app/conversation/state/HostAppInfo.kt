/*
 * Describes the host app and its device as an immutable value. Equality, hashing and the text form
 * cover all eight constructor fields plus the fixed operating-system name.
 */
package app.conversation.state

class HostAppInfo(
    @JvmField val appPackage: String,
    @JvmField val appInstallerPackage: String,
    @JvmField val appName: String?,
    @JvmField val appVersion: String,
    @JvmField val deviceManufacturer: String,
    @JvmField val deviceModel: String,
    @JvmField val deviceOperatingSystemVersion: String,
    @JvmField val deviceCarrierName: String
) {
    /**
     * Always "Android" and not a constructor parameter, yet equals, hashCode and toString include
     * it, so two instances never differ by it.
     */
    val deviceOperatingSystem = "Android"

    /**
     * Compares fields in declaration order and returns false at the first mismatch; appName may be
     * null on either side, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostAppInfo) return false
        if (appPackage != other.appPackage) return false
        if (appInstallerPackage != other.appInstallerPackage) return false
        if (appName != other.appName) return false
        if (appVersion != other.appVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceOperatingSystem != other.deviceOperatingSystem) return false
        if (deviceOperatingSystemVersion != other.deviceOperatingSystemVersion) return false
        return deviceCarrierName == other.deviceCarrierName
    }

    /**
     * Uses a 31-multiplier hash over the same nine fields that equals compares, so equal instances
     * hash alike; a null appName contributes 0.
     */
    override fun hashCode(): Int {
        var result = appPackage.hashCode()
        result = 31 * result + appInstallerPackage.hashCode()
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceOperatingSystem.hashCode()
        result = 31 * result + deviceOperatingSystemVersion.hashCode()
        result = 31 * result + deviceCarrierName.hashCode()
        return result
    }

    override fun toString(): String {
        return "HostAppInfo(appPackage=$appPackage, appInstallerPackage=$appInstallerPackage, appName=$appName, appVersion=$appVersion, deviceManufacturer=$deviceManufacturer, deviceModel=$deviceModel, deviceOperatingSystem=$deviceOperatingSystem, deviceOperatingSystemVersion=$deviceOperatingSystemVersion, deviceCarrierName=$deviceCarrierName)"
    }
}
