package Jb;

/** The connection banner's state: what it shows. */
public final class BannerState {
    public final BannerStatus status;

    public BannerState(BannerStatus status) {
        this.status = status;
    }
}
