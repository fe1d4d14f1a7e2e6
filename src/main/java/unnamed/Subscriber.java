package unnamed;

/** An unread-count subscriber: the service whose analytics log the unread events. */
public final class Subscriber {
    public final Service service;

    public Subscriber(Service service) {
        this.service = service;
    }

    public static final class Service {
        public final Object analytics;

        public Service(Object analytics) {
            this.analytics = analytics;
        }
    }
}
