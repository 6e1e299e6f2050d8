package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.AppBugFeedbackFragmentModule;
import com.gh.zqzs.di.module.BindIdCardFragmentModule;
import com.gh.zqzs.di.module.BindIdCardFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BindIdCardFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CollectedGameListFragmentModule;
import com.gh.zqzs.di.module.CollectedGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CollectedGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CommentDetailFragmentModule;
import com.gh.zqzs.di.module.CommentDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CommentDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.PersonalCenterFragmentModule;
import com.gh.zqzs.di.module.PersonalCenterFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.PersonalCenterFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ReplyFragmentModule;
import com.gh.zqzs.di.module.ReplyFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ReplyFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ReportFragmentModule;
import com.gh.zqzs.di.module.ReportFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ReportFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ReservedGameFragmentModule;
import com.gh.zqzs.di.module.ReservedGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ReservedGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ScoreFragmentModule;
import com.gh.zqzs.di.module.ScoreFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ScoreFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SignInFragmentModule;
import com.gh.zqzs.di.module.SignInFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SignInFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent;
import com.gh.zqzs.di.provider.BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent;
import com.gh.zqzs.di.provider.ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent;
import com.gh.zqzs.di.provider.ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent;
import com.gh.zqzs.di.provider.SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent;
import com.gh.zqzs.view.game.collected.CollectedGameListFragment;
import com.gh.zqzs.view.game.collected.CollectedGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.collected.CollectedGameViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailFragment;
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.CommentDetailViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.reply.ReplyViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportFragment;
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.report.ReportViewModel;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreFragment;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.comment.score.ScoreViewModel;
import com.gh.zqzs.view.game.reserved.ReservedGameFragment;
import com.gh.zqzs.view.game.reserved.ReservedGameFragment_MembersInjector;
import com.gh.zqzs.view.game.reserved.ReservedGameViewModel;
import com.gh.zqzs.view.me.bindidcard.BindIdCardFragment;
import com.gh.zqzs.view.me.bindidcard.BindIdCardFragment_MembersInjector;
import com.gh.zqzs.view.me.bindidcard.BindIdCardViewModel;
import com.gh.zqzs.view.me.feedback.appbugfeedback.AppBugFeedbackFragment;
import com.gh.zqzs.view.me.personcenter.PersonalCenterFragment;
import com.gh.zqzs.view.me.personcenter.PersonalCenterFragment_MembersInjector;
import com.gh.zqzs.view.me.personcenter.PersonalCenterViewModel;
import com.gh.zqzs.view.me.signin.SignInFragment;
import com.gh.zqzs.view.me.signin.SignInFragment_MembersInjector;
import com.gh.zqzs.view.me.signin.SignInViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The fragment subcomponents are inner, non-static classes so they can reach the
 * application, apiService and appExecutor fields through DaggerAppComponent.this rather than
 * taking them as constructor arguments.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Shared by every subcomponent below; each view-model build calls get() on it, so how often an
     * executor is created depends on how this provider was bound, not on the fragment code.
     */
    private Provider<AppExecutor> appExecutor;

    /**
     * Read through get() on every view-model build, never cached in a fragment subcomponent, so
     * all fragments see whatever this provider hands out at that moment.
     */
    private Provider<ApiService> apiService;

    /**
     * Activity subcomponent factories are held as providers so each activity can ask for a fresh
     * subcomponent instead of sharing one instance.
     */
    private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory>
            splashActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory>
            mainActivitySubcomponentFactory;

    private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory>
            ghostActivitySubcomponentFactory;

    /**
     * Final and set once; every fragment view model built below receives this same Application
     * instance.
     */
    private final Application application;

    /**
     * Child of the root component for the ghost activity. Its fragment factories and subcomponents
     * are inner classes, so each one is tied to both this activity subcomponent and the enclosing
     * root.
     */
    private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {

        /**
         * Each fragment type gets its own factory provider, so adding a fragment means adding a
         * field here as well as a factory class.
         */
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory>
                newGameListFragmentSubcomponentFactory;

        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory>
                classifyGameListFragmentSubcomponentFactory;

        private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory>
                rankGameFragmentSubcomponentFactory;

        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory>
                gameDetailFragmentSubcomponentFactory;

        private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory>
                rebateFragmentSubcomponentFactory;

        private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory>
                findPasswordFirstFragmentSubcomponentFactory;

        /**
         * Creates the subcomponent for one AppBugFeedbackFragment. A new module is made on every
         * call, so no module state is shared between two fragment instances.
         */
        private final class AppBugFeedbackFragmentSubcomponentFactory
                implements AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent.Factory {

            @Override
            public AppBugFeedbackFragmentProvider_ContributeAppBugFeedbackFragment$AppBugFeedbackFragmentSubcomponent create(AppBugFeedbackFragment fragment) {
                // A null fragment fails here with an exception before any module or subcomponent
                // is built.
                Preconditions.checkNotNull(fragment);
                return new AppBugFeedbackFragmentSubcomponentImpl(new AppBugFeedbackFragmentModule(), fragment);
            }
        }

        /**
         * Injects one SignInFragment. Nothing is cached: each inject call builds a new view model
         * and a new factory that wraps it.
         */
        private final class SignInFragmentSubcomponentImpl
                implements SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent {

            private final SignInFragmentModule module;

            /**
             * The argument order is fixed: module, application, API service, executor. It has to
             * match the generated provideViewModel signature or the call will not compile.
             */
            private SignInViewModel getSignInViewModel() {
                return SignInFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * The factory wraps the concrete view model built just before it, so the fragment only
             * ever gets this single instance back from the factory.
             */
            private ViewModelProviderFactory<SignInViewModel> getFactoryOfSignInViewModel() {
                return SignInFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getSignInViewModel()
                );
            }

            /**
             * The factory is set on the fragment's field. This has to happen before the fragment
             * first uses the factory, or that field is still unset.
             */
            private SignInFragment injectSignInFragment(SignInFragment fragment) {
                SignInFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfSignInViewModel()
                );
                return fragment;
            }

            /**
             * Entry point the fragment reaches through its subcomponent. The return value of the
             * helper is dropped because the fragment is changed in place.
             */
            @Override
            public void inject(SignInFragment fragment) {
                injectSignInFragment(fragment);
            }

            /**
             * The fragment argument is accepted but not stored. Injection works on the instance
             * passed to inject(), not on this one.
             */
            private SignInFragmentSubcomponentImpl(
                    SignInFragmentModule module,
                    SignInFragment fragment
            ) {
                this.module = module;
            }
        }

        /**
         * Same pattern as the other fragment factories: reject null, then pair a fresh module with
         * the fragment.
         */
        private final class SignInFragmentSubcomponentFactory
                implements SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent.Factory {

            @Override
            public SignInFragmentProvider_ContributeCheckInFragment$SignInFragmentSubcomponent create(SignInFragment fragment) {
                // Fails fast on null so that a missing fragment never reaches a subcomponent.
                Preconditions.checkNotNull(fragment);
                return new SignInFragmentSubcomponentImpl(new SignInFragmentModule(), fragment);
            }
        }

        /**
         * Injects one ReservedGameFragment. It follows the SignIn pattern exactly: a fresh view
         * model and a fresh factory on every inject call.
         */
        private final class ReservedGameFragmentSubcomponentImpl
                implements ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent {

            private final ReservedGameFragmentModule module;

            /**
             * Gets the API service and executor providers again on each call instead of holding
             * the instances in this subcomponent.
             */
            private ReservedGameViewModel getReservedGameViewModel() {
                return ReservedGameFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            private ViewModelProviderFactory<ReservedGameViewModel> getFactoryOfReservedGameViewModel() {
                return ReservedGameFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getReservedGameViewModel()
                );
            }

            /**
             * Sets only the view model factory on the fragment; no other members of the fragment
             * are set here.
             */
            private ReservedGameFragment injectReservedGameFragment(ReservedGameFragment fragment) {
                ReservedGameFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfReservedGameViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(ReservedGameFragment fragment) {
                injectReservedGameFragment(fragment);
            }

            /**
             * The fragment parameter is unused, so whatever inject() receives is the instance that
             * gets fields set.
             */
            private ReservedGameFragmentSubcomponentImpl(
                    ReservedGameFragmentModule module,
                    ReservedGameFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class ReservedGameFragmentSubcomponentFactory
                implements ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent.Factory {

            @Override
            public ReservedGameFragmentProvider_ProvideReservedGameFragment$ReservedGameFragmentSubcomponent create(ReservedGameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // The module is created inside the factory, so callers cannot supply a
                // preconfigured one.
                return new ReservedGameFragmentSubcomponentImpl(new ReservedGameFragmentModule(), fragment);
            }
        }

        /**
         * Injects one CollectedGameListFragment. Injecting twice builds two separate view models,
         * and only the second factory stays on the fragment.
         */
        private final class CollectedGameListFragmentSubcomponentImpl
                implements CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent {

            private final CollectedGameListFragmentModule module;

            /**
             * Built from the same three root-level dependencies as every other fragment view model
             * in this component.
             */
            private CollectedGameViewModel getCollectedGameViewModel() {
                return CollectedGameListFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            private ViewModelProviderFactory<CollectedGameViewModel> getFactoryOfCollectedGameViewModel() {
                return CollectedGameListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getCollectedGameViewModel()
                );
            }

            /**
             * Writes the factory field and returns the same fragment instance that was passed in.
             */
            private CollectedGameListFragment injectCollectedGameListFragment(CollectedGameListFragment fragment) {
                CollectedGameListFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfCollectedGameViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(CollectedGameListFragment fragment) {
                injectCollectedGameListFragment(fragment);
            }

            /**
             * Only the module is kept; the fragment reference is dropped once construction
             * finishes.
             */
            private CollectedGameListFragmentSubcomponentImpl(
                    CollectedGameListFragmentModule module,
                    CollectedGameListFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class CollectedGameListFragmentSubcomponentFactory
                implements CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent.Factory {

            @Override
            public CollectedGameFragmentProvider_ContributeCollectedGameListFragment$CollectedGameListFragmentSubcomponent create(CollectedGameListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // A null fragment throws before the module is allocated.
                return new CollectedGameListFragmentSubcomponentImpl(new CollectedGameListFragmentModule(), fragment);
            }
        }

        /**
         * Injects one BindIdCardFragment through a per-inject view model and factory pair.
         */
        private final class BindIdCardFragmentSubcomponentImpl
                implements BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent {

            private final BindIdCardFragmentModule module;

            /**
             * The application comes from a plain final field, while the API service and executor
             * come through providers; both routes end at the root component.
             */
            private BindIdCardViewModel getBindIdCardViewModel() {
                return BindIdCardFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            private ViewModelProviderFactory<BindIdCardViewModel> getFactoryOfBindIdCardViewModel() {
                return BindIdCardFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getBindIdCardViewModel()
                );
            }

            /**
             * The factory must be in place before the fragment builds its view model through it.
             */
            private BindIdCardFragment injectBindIdCardFragment(BindIdCardFragment fragment) {
                BindIdCardFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfBindIdCardViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(BindIdCardFragment fragment) {
                injectBindIdCardFragment(fragment);
            }

            /**
             * Keeps the module for later provideViewModel calls; the fragment parameter is
             * ignored.
             */
            private BindIdCardFragmentSubcomponentImpl(
                    BindIdCardFragmentModule module,
                    BindIdCardFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class BindIdCardFragmentSubcomponentFactory
                implements BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent.Factory {

            @Override
            public BindIdCardFragmentProvider_ContributeBindIdCardFragment$BindIdCardFragmentSubcomponent create(BindIdCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // Each subcomponent gets its own BindIdCardFragmentModule instance.
                return new BindIdCardFragmentSubcomponentImpl(new BindIdCardFragmentModule(), fragment);
            }
        }

        /**
         * Injects one PersonalCenterFragment. Its view model is built with the same three
         * dependencies as the others.
         */
        private final class PersonalCenterFragmentSubcomponentImpl
                implements PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent {

            private final PersonalCenterFragmentModule module;

            private PersonalCenterViewModel getPersonalCenterViewModel() {
                return PersonalCenterFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * The factory holds the instance built in the line before it, not a provider, so it
             * cannot produce a fresh view model on its own.
             */
            private ViewModelProviderFactory<PersonalCenterViewModel> getFactoryOfPersonalCenterViewModel() {
                return PersonalCenterFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getPersonalCenterViewModel()
                );
            }

            /**
             * Returns the fragment so the caller can chain calls; inject() discards the result.
             */
            private PersonalCenterFragment injectPersonalCenterFragment(PersonalCenterFragment fragment) {
                PersonalCenterFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfPersonalCenterViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(PersonalCenterFragment fragment) {
                injectPersonalCenterFragment(fragment);
            }

            private PersonalCenterFragmentSubcomponentImpl(
                    PersonalCenterFragmentModule module,
                    PersonalCenterFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class PersonalCenterFragmentSubcomponentFactory
                implements PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent.Factory {

            @Override
            public PersonalCenterFragmentProvider_ContributePersonalCenterFragment$PersonalCenterFragmentSubcomponent create(PersonalCenterFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // A null check comes first, then a new module for each fragment.
                return new PersonalCenterFragmentSubcomponentImpl(new PersonalCenterFragmentModule(), fragment);
            }
        }

        /**
         * Injects one ReportFragment, following the shared per-fragment pattern.
         */
        private final class ReportFragmentSubcomponentImpl
                implements ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent {

            private final ReportFragmentModule module;

            private ReportViewModel getReportViewModel() {
                return ReportFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Wraps one ReportViewModel; calling this twice gives two independent factories.
             */
            private ViewModelProviderFactory<ReportViewModel> getFactoryOfReportViewModel() {
                return ReportFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getReportViewModel()
                );
            }

            /**
             * This helper is the only place where the ReportFragment factory field gets set.
             */
            private ReportFragment injectReportFragment(ReportFragment fragment) {
                ReportFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfReportViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(ReportFragment fragment) {
                injectReportFragment(fragment);
            }

            private ReportFragmentSubcomponentImpl(
                    ReportFragmentModule module,
                    ReportFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class ReportFragmentSubcomponentFactory
                implements ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent.Factory {

            @Override
            public ReportFragmentProvider_ProvideReportFragment$ReportFragmentSubcomponent create(ReportFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // The module is never reused across ReportFragment instances.
                return new ReportFragmentSubcomponentImpl(new ReportFragmentModule(), fragment);
            }
        }

        /**
         * Injects one ReplyFragment through a view model and factory made on demand.
         */
        private final class ReplyFragmentSubcomponentImpl
                implements ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent {

            private final ReplyFragmentModule module;

            private ReplyViewModel getReplyViewModel() {
                return ReplyFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * The factory is typed to ReplyViewModel, so a fragment expecting any other view model
             * type will not compile against it.
             */
            private ViewModelProviderFactory<ReplyViewModel> getFactoryOfReplyViewModel() {
                return ReplyFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getReplyViewModel()
                );
            }

            private ReplyFragment injectReplyFragment(ReplyFragment fragment) {
                ReplyFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfReplyViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(ReplyFragment fragment) {
                injectReplyFragment(fragment);
            }

            private ReplyFragmentSubcomponentImpl(
                    ReplyFragmentModule module,
                    ReplyFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class ReplyFragmentSubcomponentFactory
                implements ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent.Factory {

            @Override
            public ReplyFragmentProvider_ProvideReplyFragment$ReplyFragmentSubcomponent create(ReplyFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // A null fragment is rejected before the subcomponent exists.
                return new ReplyFragmentSubcomponentImpl(new ReplyFragmentModule(), fragment);
            }
        }

        /**
         * Injects one CommentDetailFragment; the structure is identical to the other fragment
         * subcomponents.
         */
        private final class CommentDetailFragmentSubcomponentImpl
                implements CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent {

            private final CommentDetailFragmentModule module;

            private CommentDetailViewModel getCommentDetailViewModel() {
                return CommentDetailFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Each call builds a new CommentDetailViewModel before wrapping it.
             */
            private ViewModelProviderFactory<CommentDetailViewModel> getFactoryOfCommentDetailViewModel() {
                return CommentDetailFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getCommentDetailViewModel()
                );
            }

            private CommentDetailFragment injectCommentDetailFragment(CommentDetailFragment fragment) {
                CommentDetailFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfCommentDetailViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(CommentDetailFragment fragment) {
                injectCommentDetailFragment(fragment);
            }

            private CommentDetailFragmentSubcomponentImpl(
                    CommentDetailFragmentModule module,
                    CommentDetailFragment fragment
            ) {
                this.module = module;
            }
        }

        private final class CommentDetailFragmentSubcomponentFactory
                implements CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent.Factory {

            @Override
            public CommentDetailFragmentProvider_ContributeCommentDetailFragment$CommentDetailFragmentSubcomponent create(CommentDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                // A fresh CommentDetailFragmentModule is made for each create call.
                return new CommentDetailFragmentSubcomponentImpl(new CommentDetailFragmentModule(), fragment);
            }
        }

        /**
         * Injects one ScoreFragment. A factory class for it is not declared inside
         * GhostActivitySubcomponentImpl.
         */
        private final class ScoreFragmentSubcomponentImpl
                implements ScoreFragmentProvider_ProvideScoreFragment$ScoreFragmentSubcomponent {

            private final ScoreFragmentModule module;

            private ScoreViewModel getScoreViewModel() {
                return ScoreFragmentModule_ProvideViewModelFactory.provideViewModel(
                        module,
                        DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(),
                        DaggerAppComponent.this.appExecutor.get()
                );
            }

            /**
             * Pairs the module with a newly built ScoreViewModel.
             */
            private ViewModelProviderFactory<ScoreViewModel> getFactoryOfScoreViewModel() {
                return ScoreFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
                        module,
                        getScoreViewModel()
                );
            }

            /**
             * Sets the factory on the given ScoreFragment and hands back that same instance.
             */
            private ScoreFragment injectScoreFragment(ScoreFragment fragment) {
                ScoreFragment_MembersInjector.injectViewModelFactory(
                        fragment,
                        getFactoryOfScoreViewModel()
                );
                return fragment;
            }

            @Override
            public void inject(ScoreFragment fragment) {
                injectScoreFragment(fragment);
            }

            /**
             * Stores only the module, which provideViewModel needs on every later call.
             */
            private ScoreFragmentSubcomponentImpl(
                    ScoreFragmentModule module,
                    ScoreFragment fragment
            ) {
                this.module = module;
            }
        }
    }
}
