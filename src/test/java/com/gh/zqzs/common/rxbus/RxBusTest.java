/*
 * Plain JUnit test of the `RxBus` singleton. `collect` subscribes a list to an observable and
 * keeps the subscription in a CompositeDisposable that is cleared after each test. That stops
 * subscribers from one test receiving later tests' posts on the shared bus. The assertions read
 * the lists right after posting, so they rely on delivery happening during `post`.
 */
package com.gh.zqzs.common.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;

import org.junit.After;
import org.junit.Test;

/**
 * The event bus the screens talk through: an event reaches the subscribers of its class, an action
 * the subscribers of its type under any of its names, and the account events both kinds.
 */
public class RxBusTest {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @After
    public void dispose() {
        subscriptions.clear();
    }

    private <T> List<T> collect(io.reactivex.Observable<T> events) {
        List<T> received = new ArrayList<>();
        subscriptions.add(events.subscribe(received::add));
        return received;
    }

    @Test
    public void anEventReachesOnlyTheSubscribersOfItsClassAndOnlyAfterTheySubscribed() {
        // Posted before anyone subscribes, so it must not be replayed: the single refresh counted
        // below is the later one.
        RxBus.INSTANCE.post(BusEvent.RefreshEvent.INSTANCE);
        List<BusEvent.RefreshEvent> refreshes = collect(RxBus.INSTANCE.toObservable(BusEvent.RefreshEvent.class));
        List<BusEvent.ItemDeletedEvent> deletions = collect(RxBus.INSTANCE.toObservable(BusEvent.ItemDeletedEvent.class));

        // A ReloadEvent matches neither subscribed class and must reach neither list.
        RxBus.INSTANCE.post(BusEvent.ReloadEvent.INSTANCE);
        RxBus.INSTANCE.post(BusEvent.RefreshEvent.INSTANCE);
        RxBus.INSTANCE.post(new BusEvent.ItemDeletedEvent("c1", "r1"));

        assertEquals(1, refreshes.size());
        assertEquals(1, deletions.size());
        assertEquals("c1", deletions.get(0).getCommentId());
        assertEquals("the deleted reply is the event's content", "r1", deletions.get(0).getContent());
    }

    @Test
    public void anActionReachesTheSubscribersOfItsTypeUnderEveryNameWithItsPayload() {
        List<RxEvent> wifi = collect(RxBus.INSTANCE.toObservable(RxEvent.Type.ACTION_WIFI_STATUS, RxEvent.class));
        List<ActionConstants> notices = collect(RxBus.INSTANCE.toObservable(
                ActionConstants.ConnectionAction.ACTION_UPDATE_NOTICE_SIZE, ActionConstants.class));
        List<BusEvent> noticeValues = collect(RxBus.INSTANCE.toObservable(
                ActionConstants.ACTION_UPDATE_NOTICE_SIZE, BusEvent.class));

        // Posted under the `ConnectionAction` name, it must still reach the subscriber of the
        // `RxEvent.Type` name of the same action.
        RxBus.INSTANCE.post(ActionConstants.ConnectionAction.ACTION_WIFI_STATUS);
        Pair<Boolean, Boolean> state = new Pair<>(true, false);
        // The same payload instance must reach both the `ActionConstants` subscriber and the
        // `BusEvent` subscriber of this action, as `assertSame` checks.
        RxBus.INSTANCE.postAction(RxEvent.Type.ACTION_UPDATE_NOTICE_SIZE, state);

        assertEquals("a wifi change is seen by its subscriber only", 1, wifi.size());
        assertEquals(RxEvent.Type.ACTION_WIFI_STATUS, wifi.get(0).getType());
        assertEquals(1, notices.size());
        assertSame(state, notices.get(0).getData());
        assertSame(state, noticeValues.get(0).getValue());
    }

    @Test
    public void signingInAndOutReachesSubscribersOfTheEventAndOfTheAction() {
        List<RxEvent.LoginEvent> logins = collect(RxBus.INSTANCE.toObservable(RxEvent.LoginEvent.class));
        List<RxEvent> loginActions = collect(RxBus.INSTANCE.toObservable(RxEvent.Type.ACTION_LOGIN_SUCCESS, RxEvent.class));
        List<RxEvent> logoutActions = collect(RxBus.INSTANCE.toObservable(RxEvent.RxAction.ACTION_LOGOUT, RxEvent.class));

        // One login event must reach both the event-class subscriber and the login action's
        // subscriber.
        RxBus.INSTANCE.post(BusEvent.LoginEvent.INSTANCE);
        RxBus.INSTANCE.post(BusEvent.LogoutEvent.INSTANCE);

        assertEquals(1, logins.size());
        assertEquals(1, loginActions.size());
        assertEquals(1, logoutActions.size());
        // The logout action arrives as an `RxEvent.LogoutEvent`.
        assertTrue(logoutActions.get(0) instanceof RxEvent.LogoutEvent);
    }
}
