/*
 * Runs BasePagingViewModel through a small subclass whose pages come from a fixed list of Singles
 * and which records each page number asked for. Io-scheduler work is swapped for the trampoline,
 * and the main looper is drained by idle(), so each refresh, tapRefresh or loadMore has finished
 * and posted its LiveData values before the asserts read them. The tests cover appending until a
 * short page, keeping the next page after a failed refresh, and turning a timeout or another error
 * into the refresh state.
 */
package ui.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The paging the list screens rest on (BasePagingViewModel over PageLoader): a refresh loads page
 * one, loadMore appends the next pages until a short page ends the list, and a failed request
 * turns into the error state the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingViewModelTest {

    /** A list of pages of two, answering each page with the given result. */
    static class Pages extends BasePagingViewModel<String, String> {
        final List<Single<List<String>>> answers;
        final List<Integer> asked = new ArrayList<>();

        @SafeVarargs
        Pages(Single<List<String>>... answers) {
            // The 2 passed to super is the page size; a page with fewer items than this ends the
            // list.
            super(RuntimeEnvironment.getApplication(), 2);
            this.answers = Arrays.asList(answers);
        }

        @Override
        public Single<List<? extends String>> loadPage(int page) {
            asked.add(page);
            // Page n is answered by answers[n - 1], so asking for a page past the list throws
            // IndexOutOfBoundsException. The map only widens the element type to match loadPage.
            return answers.get(page - 1).<List<? extends String>>map(list -> list);
        }

        @Override
        public List<String> transform(List<? extends String> list) {
            return new ArrayList<>(list);
        }
    }

    @Before
    public void runRequestsInPlace() {
        // Work scheduled on Schedulers.io() runs on the calling thread instead, so each load
        // finishes inside the call that starts it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Without the reset, the trampoline handler would stay in place for later tests in the
        // same JVM.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, which delivers the values the view
        // model posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshThenLoadMoreAppendsUntilAShortPage() {
        // Page 1 is full with two items and page 2 holds only one, so page 2 is the last.
        Pages pages = new Pages(Single.just(Arrays.asList("a", "b")), Single.just(Arrays.asList("c")));

        pages.refresh();
        idle();
        assertEquals(ErrorResponse.Status.SUCCESS, pages.getRefreshState().getValue().getStatus());
        assertEquals(Arrays.asList("a", "b"), pages.getListData().getValue());

        pages.loadMore();
        idle();
        assertEquals(Arrays.asList("a", "b", "c"), pages.getListData().getValue());
        // A page of one item, smaller than the page size of 2, sets REACH_THE_END.
        assertEquals(ErrorResponse.Status.REACH_THE_END, pages.getLoadState().getValue().getStatus());
        assertEquals(Arrays.asList(1, 2), pages.asked);
    }

    @Test
    public void aFailedTapRefreshKeepsTheNextPageToLoad() {
        int[] calls = {0};
        // defer builds a new Single on each subscription, so the first load of page 1 succeeds,
        // the second (the tapRefresh) fails, and any later one would succeed again.
        Single<List<String>> first = Single.defer(() -> calls[0]++ == 1
                ? Single.<List<String>>error(new IllegalStateException("服务器繁忙"))
                : Single.just(Arrays.asList("a", "b")));
        Pages pages = new Pages(first, Single.just(Arrays.asList("c")));

        pages.refresh();
        idle();
        pages.tapRefresh();
        idle();
        assertEquals(ErrorResponse.Status.ERROR, pages.getRefreshState().getValue().getStatus());

        pages.loadMore();
        idle();
        assertEquals(Arrays.asList("a", "b", "c"), pages.getListData().getValue());
        // Pages 1, 1, 2 show that the failed tapRefresh kept both the list and the next page, so
        // loadMore fetches page 2 and not page 1 again.
        assertEquals(Arrays.asList(1, 1, 2), pages.asked);
    }

    @Test
    public void aFailedRefreshShowsTheTimeoutOrTheServerError() {
        Pages timeout = new Pages(Single.error(new SocketTimeoutException()));
        timeout.refresh();
        idle();
        ErrorResponse state = timeout.getRefreshState().getValue();
        assertEquals(ErrorResponse.Status.ERROR, state.getStatus());
        // A SocketTimeoutException is reported with the CONNECT_TIMEOUT reason.
        assertEquals(ErrorResponse.ErrorReason.CONNECT_TIMEOUT, state.getReason());

        Pages failed = new Pages(Single.error(new IllegalStateException("服务器繁忙")));
        failed.refresh();
        idle();
        state = failed.getRefreshState().getValue();
        assertEquals(ErrorResponse.Status.ERROR, state.getStatus());
        // Any other exception keeps its own message in the error state.
        assertEquals("服务器繁忙", state.getMessage());
    }
}
