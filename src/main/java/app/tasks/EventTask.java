package app.tasks;

/**
 * The scheduler's critical section for one event (kind 4): the decorated event is stored for its
 * transport context and an upload is scheduled for that context.
 */
public final class EventTask implements Runnable {
    private final O2.b_2 scheduler;
    private final J2.j_2 context;
    private final Object event;
    private final int kind;

    public EventTask(O2.b_2 scheduler, J2.j_2 context, Object event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.eventStore.persist(context.real, ((J2.i_2) event).real);
        scheduler.workScheduler.schedule(context.real, 1);
    }
}
