package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.ActivityAwardRecordFragmentModule;
import com.gh.zqzs.di.module.ActivityAwardRecordFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ActivityAwardRecordFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.BankuaiListFragmentModule;
import com.gh.zqzs.di.module.BankuaiListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BankuaiListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FastLoginFragmentModule;
import com.gh.zqzs.di.module.ModifyPasswordFirstFragmentModule;
import com.gh.zqzs.di.module.ModifyPasswordFirstFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ModifyPasswordFirstFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.ModifyPasswordSecondFragmentModule;
import com.gh.zqzs.di.module.ModifyPasswordSecondFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ModifyPasswordSecondFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectedClassifyGameListFragmentModule;
import com.gh.zqzs.di.module.SelectedClassifyGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SelectedClassifyGameListFragmentModule_ProviderViewModelFactory;
import com.gh.zqzs.di.module.ShareFragmentModule;
import com.gh.zqzs.di.module.ShareFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.ShareFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SpecificGameVellevanTableFragmentModule;
import com.gh.zqzs.di.module.SpecificGameVellevanTableFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SpecificGameVellevanTableFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.VoucherListFragmentModule;
import com.gh.zqzs.di.module.VoucherListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.VoucherListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent;
import com.gh.zqzs.di.provider.BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent;
import com.gh.zqzs.di.provider.SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent;
import com.gh.zqzs.di.provider.VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent;
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordListFragment;
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordListFragment_MembersInjector;
import com.gh.zqzs.view.discover.activity.ActivityAwardRecordViewModel;
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment;
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment_MembersInjector;
import com.gh.zqzs.view.game.bankuai.BankuaiListViewModel;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.classify.SelectedClassifyGameListViewModel;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableFragment;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableFragment_MembersInjector;
import com.gh.zqzs.view.game.gameinfo.vellevan.SpecificGameVellevanTableViewModel;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstFragment_MembersInjector;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordFirstViewModel;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondFragment_MembersInjector;
import com.gh.zqzs.view.me.modifypassword.ModifyPasswordSecondViewModel;
import com.gh.zqzs.view.me.share.ShareFragment;
import com.gh.zqzs.view.me.share.ShareFragment_MembersInjector;
import com.gh.zqzs.view.me.share.ShareViewModel;
import com.gh.zqzs.view.me.voucher.VoucherListFragment;
import com.gh.zqzs.view.me.voucher.VoucherListFragmentViewModel;
import com.gh.zqzs.view.me.voucher.VoucherListFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Activity subcomponent factories and the shared AppExecutor and ApiService are
 * held as providers, so each fragment injection reads them through get() at injection time rather
 * than capturing one instance when the component is built.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactory;
    private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactory;
    private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactory;
    private Provider<AppExecutor> appExecutor;
    private Provider<ApiService> apiService;
    /**
     * Passed to every fragment ViewModel below as its Application argument. It is final, so every
     * subcomponent sees the same instance for the component's lifetime.
     */
    private final Application application;

    /**
     * Activity-scoped subcomponent. Its nested factories and impls reach the root's application,
     * apiService and appExecutor through DaggerAppComponent.this, so none of them can exist
     * without an enclosing root component.
     */
    private final class GhostActivitySubcomponentImpl
            implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactory;
        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactory;
        private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactory;
        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactory;
        private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory> rebateFragmentSubcomponentFactory;
        private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory> findPasswordFirstFragmentSubcomponentFactory;

        /**
         * Creates one VoucherListFragment subcomponent per call. Each call gets a new
         * VoucherListFragmentModule, so nothing held in a module carries over from one fragment
         * instance to the next.
         */
        private final class VoucherListFragmentSubcomponentFactory
                implements VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent.Factory {
            @Override
            public VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent create(VoucherListFragment fragment) {
                // A null fragment fails here with a NullPointerException, before any module or
                // subcomponent is built.
                Preconditions.checkNotNull(fragment);
                return new VoucherListFragmentSubcomponentImpl(new VoucherListFragmentModule(), fragment);
            }
        }

        /**
         * Same pattern as the voucher factory. A new BankuaiListFragmentModule is made per
         * fragment, and a null fragment is rejected before construction.
         */
        private final class BankuaiListFragmentSubcomponentFactory
                implements BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent.Factory {
            @Override
            public BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent create(BankuaiListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BankuaiListFragmentSubcomponentImpl(new BankuaiListFragmentModule(), fragment);
            }
        }

        /**
         * Injects VoucherListFragment. Every inject call builds a new VoucherListFragmentViewModel
         * and wraps it in a new ViewModelProviderFactory, so two injections never share a
         * ViewModel instance through this path.
         */
        private final class VoucherListFragmentSubcomponentImpl
                implements VoucherListFragmentProvider_ContributeVoucherListFragment$VoucherListFragmentSubcomponent {
            private final VoucherListFragmentModule module;

            /**
             * The ViewModel is built first and then handed to the module's factory method. The
             * ViewModel's own dependencies must therefore be available at this point, not later.
             */
            private ViewModelProviderFactory<VoucherListFragmentViewModel> viewModelFactory() {
                return VoucherListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            private VoucherListFragmentViewModel provideViewModel() {
                // Unlike the other fragments here, this ViewModel takes only the application and
                // the ApiService, with no AppExecutor. apiService.get() runs once per injection.
                return VoucherListFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get());
            }

            /**
             * Only the viewModelFactory member is set. Any other injectable field on the fragment
             * stays untouched by this subcomponent.
             */
            private VoucherListFragment injectFragment(VoucherListFragment fragment) {
                VoucherListFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(VoucherListFragment fragment) {
                this.injectFragment(fragment);
            }

            /**
             * The fragment argument is not kept. Only the module is stored, and all later
             * provisioning goes through it.
             */
            private VoucherListFragmentSubcomponentImpl(VoucherListFragmentModule module, VoucherListFragment fragment) {
                this.module = module;
            }
        }

        /**
         * A new SelectedClassifyGameListFragmentModule is made per fragment. A null fragment is
         * rejected before the impl is constructed.
         */
        private final class SelectedClassifyGameListFragmentSubcomponentFactory
                implements SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent.Factory {
            @Override
            public SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent create(SelectedClassifyGameListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SelectedClassifyGameListFragmentSubcomponentImpl(new SelectedClassifyGameListFragmentModule(), fragment);
            }
        }

        /**
         * Injects BankuaiListFragment. Each inject builds a new BankuaiListViewModel from the
         * application, ApiService and AppExecutor, in that order, and wraps it in a new factory.
         */
        private final class BankuaiListFragmentSubcomponentImpl
                implements BankuaiListFragmentProvider_ProvideBankuaiListFragment$BankuaiListFragmentSubcomponent {
            private final BankuaiListFragmentModule module;

            private BankuaiListViewModel provideViewModel() {
                // The argument order is application, ApiService, AppExecutor. It must match the
                // module method's parameter order, because the two services are different types
                // and are read from separate providers.
                return BankuaiListFragmentModule_ProvideViewModelFactory.provideBankuaiListViewModel(this.module, DaggerAppComponent.this.application, DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private BankuaiListFragment injectFragment(BankuaiListFragment fragment) {
                BankuaiListFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            /**
             * This calls provideViewModel(), so a new ViewModel is created every time this method
             * runs, not only once per subcomponent.
             */
            private ViewModelProviderFactory<BankuaiListViewModel> viewModelFactory() {
                return BankuaiListFragmentModule_ProvideViewModelFactoryFactory.provideBankuaiListViewModelFactory(this.module, this.provideViewModel());
            }

            @Override
            public void inject(BankuaiListFragment fragment) {
                this.injectFragment(fragment);
            }

            private BankuaiListFragmentSubcomponentImpl(BankuaiListFragmentModule module, BankuaiListFragment fragment) {
                this.module = module;
            }
        }

        /**
         * Injects SelectedClassifyGameListFragment. The ViewModel is made through the module class
         * named ..._ProviderViewModelFactory, and its factory through
         * ..._ProvideViewModelFactoryFactory. Both are called with the same stored module.
         */
        private final class SelectedClassifyGameListFragmentSubcomponentImpl
                implements SelectedClassifyGameListFragmentProvider_ProvideSelectClassifyGameFragment$SelectedClassifyGameListFragmentSubcomponent {
            private final SelectedClassifyGameListFragmentModule module;

            private SelectedClassifyGameListViewModel provideViewModel() {
                // Dependencies are passed in the order application, ApiService, AppExecutor. A new
                // ViewModel is created on each injection.
                return SelectedClassifyGameListFragmentModule_ProviderViewModelFactory.provideSelectedClassifyGameListViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private SelectedClassifyGameListFragment injectFragment(SelectedClassifyGameListFragment fragment) {
                SelectedClassifyGameListFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            private ViewModelProviderFactory<SelectedClassifyGameListViewModel> viewModelFactory() {
                return SelectedClassifyGameListFragmentModule_ProvideViewModelFactoryFactory.provideSelectedClassifyGameListViewModelFactory(this.module, this.provideViewModel());
            }

            @Override
            public void inject(SelectedClassifyGameListFragment fragment) {
                this.injectFragment(fragment);
            }

            private SelectedClassifyGameListFragmentSubcomponentImpl(SelectedClassifyGameListFragmentModule module, SelectedClassifyGameListFragment fragment) {
                this.module = module;
            }
        }

        /**
         * Injects ActivityAwardRecordListFragment. The wiring matches the other fragments: a fresh
         * ViewModel from application, ApiService and AppExecutor, wrapped in a fresh
         * ViewModelProviderFactory per inject call.
         */
        private final class ActivityAwardRecordListFragmentSubcomponentImpl
                implements ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent {
            private final ActivityAwardRecordFragmentModule module;

            private ActivityAwardRecordViewModel provideViewModel() {
                return ActivityAwardRecordFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<ActivityAwardRecordViewModel> viewModelFactory() {
                return ActivityAwardRecordFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            private ActivityAwardRecordListFragment injectFragment(ActivityAwardRecordListFragment fragment) {
                ActivityAwardRecordListFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ActivityAwardRecordListFragment fragment) {
                this.injectFragment(fragment);
            }

            private ActivityAwardRecordListFragmentSubcomponentImpl(ActivityAwardRecordFragmentModule module, ActivityAwardRecordListFragment fragment) {
                this.module = module;
            }
        }

        /**
         * A new ActivityAwardRecordFragmentModule is made per fragment. A null fragment throws
         * before construction.
         */
        private final class ActivityAwardRecordListFragmentSubcomponentFactory
                implements ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent.Factory {
            @Override
            public ActivityAwardRecordFragmentProvider_ContributeActivityAwardRecordListFragment$ActivityAwardRecordListFragmentSubcomponent create(ActivityAwardRecordListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ActivityAwardRecordListFragmentSubcomponentImpl(new ActivityAwardRecordFragmentModule(), fragment);
            }
        }

        /**
         * Injects ModifyPasswordSecondFragment. It uses the same dependency order as the
         * first-step fragment, so both password steps get their own ViewModels built from
         * identical inputs.
         */
        private final class ModifyPasswordSecondFragmentSubcomponentImpl
                implements ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent {
            private final ModifyPasswordSecondFragmentModule module;

            private ModifyPasswordSecondViewModel provideViewModel() {
                return ModifyPasswordSecondFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<ModifyPasswordSecondViewModel> viewModelFactory() {
                return ModifyPasswordSecondFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            private ModifyPasswordSecondFragment injectFragment(ModifyPasswordSecondFragment fragment) {
                ModifyPasswordSecondFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ModifyPasswordSecondFragment fragment) {
                this.injectFragment(fragment);
            }

            private ModifyPasswordSecondFragmentSubcomponentImpl(ModifyPasswordSecondFragmentModule module, ModifyPasswordSecondFragment fragment) {
                this.module = module;
            }
        }

        /**
         * A new ModifyPasswordSecondFragmentModule is made per fragment. A null fragment is
         * rejected first.
         */
        private final class ModifyPasswordSecondFragmentSubcomponentFactory
                implements ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent.Factory {
            @Override
            public ModifyPasswordSecondFragmentProvider_ContributeModifyPasswordSecondFragment$ModifyPasswordSecondFragmentSubcomponent create(ModifyPasswordSecondFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ModifyPasswordSecondFragmentSubcomponentImpl(new ModifyPasswordSecondFragmentModule(), fragment);
            }
        }

        /**
         * Injects ModifyPasswordFirstFragment. A new ViewModel is created per injection, so state
         * is not shared with the second-step fragment through this subcomponent.
         */
        private final class ModifyPasswordFirstFragmentSubcomponentImpl
                implements ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent {
            private final ModifyPasswordFirstFragmentModule module;

            private ModifyPasswordFirstViewModel provideViewModel() {
                return ModifyPasswordFirstFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.apiService.get(), DaggerAppComponent.this.appExecutor.get());
            }

            private ViewModelProviderFactory<ModifyPasswordFirstViewModel> viewModelFactory() {
                return ModifyPasswordFirstFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            private ModifyPasswordFirstFragment injectFragment(ModifyPasswordFirstFragment fragment) {
                ModifyPasswordFirstFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ModifyPasswordFirstFragment fragment) {
                this.injectFragment(fragment);
            }

            private ModifyPasswordFirstFragmentSubcomponentImpl(ModifyPasswordFirstFragmentModule module, ModifyPasswordFirstFragment fragment) {
                this.module = module;
            }
        }

        /**
         * A new ModifyPasswordFirstFragmentModule is made per fragment. A null fragment is
         * rejected first.
         */
        private final class ModifyPasswordFirstFragmentSubcomponentFactory
                implements ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent.Factory {
            @Override
            public ModifyPasswordFirstFragmentProvider_ContributeModifyPasswordFirstFragment$ModifyPasswordFirstFragmentSubcomponent create(ModifyPasswordFirstFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ModifyPasswordFirstFragmentSubcomponentImpl(new ModifyPasswordFirstFragmentModule(), fragment);
            }
        }

        /**
         * Injects SpecificGameVellevanTableFragment. Each inject builds a new ViewModel and factory.
         */
        private final class SpecificGameVellevanTableFragmentSubcomponentImpl
                implements SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent {
            private final SpecificGameVellevanTableFragmentModule module;

            private SpecificGameVellevanTableViewModel provideViewModel() {
                // The order here is application, AppExecutor, ApiService. It is the reverse of the
                // other fragments for the two service arguments, and it follows this module
                // method's own signature, so the calls cannot be unified without changing that
                // signature.
                return SpecificGameVellevanTableFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.appExecutor.get(), DaggerAppComponent.this.apiService.get());
            }

            private ViewModelProviderFactory<SpecificGameVellevanTableViewModel> viewModelFactory() {
                return SpecificGameVellevanTableFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            private SpecificGameVellevanTableFragment injectFragment(SpecificGameVellevanTableFragment fragment) {
                SpecificGameVellevanTableFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(SpecificGameVellevanTableFragment fragment) {
                this.injectFragment(fragment);
            }

            private SpecificGameVellevanTableFragmentSubcomponentImpl(SpecificGameVellevanTableFragmentModule module, SpecificGameVellevanTableFragment fragment) {
                this.module = module;
            }
        }

        /**
         * A new SpecificGameVellevanTableFragmentModule is made per fragment. A null fragment is
         * rejected first.
         */
        private final class SpecificGameVellevanTableFragmentSubcomponentFactory
                implements SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent.Factory {
            @Override
            public SpecificGameVellevanTableFragmentProvider_ContributeSpecificGameVellevanTableFragment$SpecificGameVellevanTableFragmentSubcomponent create(SpecificGameVellevanTableFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SpecificGameVellevanTableFragmentSubcomponentImpl(new SpecificGameVellevanTableFragmentModule(), fragment);
            }
        }

        /**
         * Injects ShareFragment. A new ShareViewModel and factory are built on each inject call.
         */
        private final class ShareFragmentSubcomponentImpl
                implements ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent {
            private final ShareFragmentModule module;

            private ShareViewModel provideViewModel() {
                // Like the vellevan table, this passes AppExecutor before ApiService, matching
                // ShareFragmentModule's parameter order rather than the order used by the other
                // fragments.
                return ShareFragmentModule_ProvideViewModelFactory.provideViewModel(this.module, DaggerAppComponent.this.application,
                        DaggerAppComponent.this.appExecutor.get(), DaggerAppComponent.this.apiService.get());
            }

            private ViewModelProviderFactory<ShareViewModel> viewModelFactory() {
                return ShareFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.module, this.provideViewModel());
            }

            private ShareFragment injectFragment(ShareFragment fragment) {
                ShareFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory());
                return fragment;
            }

            @Override
            public void inject(ShareFragment fragment) {
                this.injectFragment(fragment);
            }

            private ShareFragmentSubcomponentImpl(ShareFragmentModule module, ShareFragment fragment) {
                this.module = module;
            }
        }

        /**
         * A new ShareFragmentModule is made per fragment. A null fragment throws before the impl
         * is created.
         */
        private final class ShareFragmentSubcomponentFactory
                implements ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent.Factory {
            @Override
            public ShareFragmentProvider_ProvideShareFragment$ShareFragmentSubcomponent create(ShareFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShareFragmentSubcomponentImpl(new ShareFragmentModule(), fragment);
            }
        }

        /**
         * Holds a FastLoginFragmentModule as its only member. It has no inject method or
         * constructor of its own here.
         */
        private final class FastLoginFragmentSubcomponentImpl
                implements FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent {
            private final FastLoginFragmentModule module;
        }
    }

}
