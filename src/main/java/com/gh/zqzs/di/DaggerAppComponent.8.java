package com.gh.zqzs.di;

import android.app.Application;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.di.module.AccountRecoverFragmentModule;
import com.gh.zqzs.di.module.AccountRecoverFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.AccountRecoverFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.BuyAccountListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.CodeLoginFragmentModule;
import com.gh.zqzs.di.module.CodeLoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.CodeLoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FastLoginFragmentModule;
import com.gh.zqzs.di.module.FastLoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.FastLoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MessageFragmentModule;
import com.gh.zqzs.di.module.MessageFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MessageFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MessageListFragmentModule;
import com.gh.zqzs.di.module.MessageListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MessageListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.NotifyListFragmentModule;
import com.gh.zqzs.di.module.NotifyListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.NotifyListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.OrderDetailFragmentModule;
import com.gh.zqzs.di.module.OrderDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.OrderDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RecoverRecordFragmentModule;
import com.gh.zqzs.di.module.RecoverRecordFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RecoverRecordFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent;
import com.gh.zqzs.di.provider.BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent;
import com.gh.zqzs.di.provider.ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent;
import com.gh.zqzs.di.provider.MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent;
import com.gh.zqzs.di.provider.NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent;
import com.gh.zqzs.di.provider.OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent;
import com.gh.zqzs.di.provider.RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent;
import com.gh.zqzs.di.provider.RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent;
import com.gh.zqzs.view.discover.recover.AccountRecoverFragment;
import com.gh.zqzs.view.discover.recover.AccountRecoverFragment_MembersInjector;
import com.gh.zqzs.view.discover.recover.AccountRecoverViewModel;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordFragment;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordFragment_MembersInjector;
import com.gh.zqzs.view.discover.recover.record.RecoverRecordViewModel;
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment;
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment_MembersInjector;
import com.gh.zqzs.view.me.codelogin.CodeLoginViewModel;
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment;
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment_MembersInjector;
import com.gh.zqzs.view.me.fastLogin.FastLoginViewModel;
import com.gh.zqzs.view.me.message.MessageFragment;
import com.gh.zqzs.view.me.message.MessageFragmentViewModel;
import com.gh.zqzs.view.me.message.MessageFragment_MembersInjector;
import com.gh.zqzs.view.me.message.msg.MessageListFragment;
import com.gh.zqzs.view.me.message.msg.MessageListFragment_MembersInjector;
import com.gh.zqzs.view.me.message.msg.MessageListViewModel;
import com.gh.zqzs.view.me.message.notice.NotifyListFragment;
import com.gh.zqzs.view.me.message.notice.NotifyListFragment_MembersInjector;
import com.gh.zqzs.view.me.message.notice.NotifyListViewModel;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListFragment_MembersInjector;
import com.gh.zqzs.view.trade.buyaccount.BuyAccountListViewModel;
import com.gh.zqzs.view.trade.mytrade.buyin.BuyinViewModel;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment;
import com.gh.zqzs.view.trade.mytrade.buyin.detail.OrderDetailFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// The ghost activity's subcomponent builds fragment subcomponents: their modules,
// view model factories, and member injection for each fragment.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Factory for the ghost activity's subcomponent. Each of the nested fragment factories below
     * belongs to that subcomponent and reaches the outer apiService, appExecutor and application
     * fields through the enclosing instances.
     */
    private Provider<ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent.Factory> ghostActivitySubcomponentFactory;
    /**
     * Read with get() each time a fragment view model is built, never cached here, so whatever
     * scoping the provider applies decides whether fragments share one ApiService.
     */
    private Provider<ApiService> apiService;
    /**
     * Read with get() on every view model creation, the same as apiService, so the provider's own
     * scoping decides sharing.
     */
    private Provider<AppExecutor> appExecutor;
    /**
     * The one dependency held directly rather than through a Provider. Every fragment view model
     * in this file receives this same instance.
     */
    private final Application application;
    private Provider<ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactory;
    private Provider<ActivityModule_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactory;

    /**
     * The ghost activity's subcomponent. It owns one factory class and one implementation class
     * per fragment type, and each follows the same shape: a fresh module, a view model, a
     * ViewModelProviderFactory, then member injection.
     */
    private final class GhostActivitySubcomponentImpl implements ActivityModule_ContributeGhostActivity$GhostActivitySubcomponent {
        /**
         * Provider fields for fragment subcomponents whose factory and implementation classes are
         * not defined in this class body.
         */
        private Provider<NewGameListFragmentProvider_ContributeNewGameListFragment$NewGameListFragmentSubcomponent.Factory> newGameListFragmentSubcomponentFactory;
        private Provider<ClassifyGameListFragmentProvider_ContributeClasiifyGameListFragment$ClassifyGameListFragmentSubcomponent.Factory> classifyGameListFragmentSubcomponentFactory;
        private Provider<RankGameFragmentProvider_ProvideRankGameFragment$RankGameFragmentSubcomponent.Factory> rankGameFragmentSubcomponentFactory;
        private Provider<GameDetailFragmentProvider_ProvideGameDetailFragment$GameDetailFragmentSubcomponent.Factory> gameDetailFragmentSubcomponentFactory;
        private Provider<RebateFragmentProvider_ProvideRebateFragment$RebateFragmentSubcomponent.Factory> rebateFragmentSubcomponentFactory;
        private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment$FindPasswordFirstFragmentSubcomponent.Factory> findPasswordFirstFragmentSubcomponentFactory;

        /**
         * Creates the fast login subcomponent. A fresh module instance is made on every create
         * call, so no module state carries over between fragment instances.
         */
        private final class FastLoginFragmentSubcomponentFactory implements FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent.Factory {
            @Override
            public FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent create(FastLoginFragment fragment) {
                // Rejects a null fragment before anything else is built. A null therefore fails
                // here, not later inside inject.
                Preconditions.b(fragment);
                // The fragment is passed to the constructor but not stored, because nothing in
                // this subcomponent needs it after construction.
                return new FastLoginFragmentSubcomponentImpl(new FastLoginFragmentModule(), fragment);
            }
        }

        /**
         * The per-fragment subcomponent. It holds only its module, and every inject call builds a
         * new view model and a new factory.
         */
        private final class FastLoginFragmentSubcomponentImpl implements FastLoginFragmentProvider_ContributeLoginFragment$FastLoginFragmentSubcomponent {
            private final FastLoginFragmentModule fastLoginFragmentModule;

            /**
             * Calls get() on both providers each time it runs, so two injections produce two view
             * models. Argument order is module, application, ApiService, AppExecutor.
             */
            private FastLoginViewModel createFastLoginViewModel() {
                return FastLoginFragmentModule_ProvideViewModelFactory.provideFastLoginViewModel(fastLoginFragmentModule, application, apiService.get(), appExecutor.get());
            }

            /**
             * The view model must exist before it is wrapped, so a factory is never built without
             * one.
             */
            private ViewModelProviderFactory<FastLoginViewModel> createFastLoginViewModelFactory() {
                return FastLoginFragmentModule_ProvideViewModelFactoryFactory.provideFastLoginViewModelFactory(fastLoginFragmentModule, createFastLoginViewModel());
            }

            /**
             * Sets the single injected member, viewModelFactory. The same instance is returned so
             * the call can be chained.
             */
            private FastLoginFragment injectFastLoginFragment(FastLoginFragment fastLoginFragment) {
                FastLoginFragment_MembersInjector.injectViewModelFactory(fastLoginFragment, createFastLoginViewModelFactory());
                return fastLoginFragment;
            }

            @Override
            public void inject(FastLoginFragment fragment) {
                injectFastLoginFragment(fragment);
            }

            /**
             * The fragment parameter is accepted but deliberately left unused.
             */
            private FastLoginFragmentSubcomponentImpl(FastLoginFragmentModule fastLoginFragmentModuleParam, FastLoginFragment fastLoginFragmentParam) {
                this.fastLoginFragmentModule = fastLoginFragmentModuleParam;
            }

        }

        /**
         * Same pattern as fast login. The fragment must be non-null, and a fresh
         * BuyAccountListFragmentModule is made per create.
         */
        private final class BuyAccountListFragmentSubcomponentFactory implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent.Factory {
            @Override
            public BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent create(BuyAccountListFragment fragment) {
                Preconditions.b(fragment);
                return new BuyAccountListFragmentSubcomponentImpl(new BuyAccountListFragmentModule(), fragment);
            }
        }

        /**
         * Holds the BuyAccountListFragmentModule. Each inject call builds a new
         * BuyAccountListViewModel and a new factory around it.
         */
        private final class BuyAccountListFragmentSubcomponentImpl implements BuyAccountListFragmentProvider_ContributeBuyAccountListFragment$BuyAccountListFragmentSubcomponent {
            private final BuyAccountListFragmentModule buyAccountListFragmentModule;

            /**
             * Pulls ApiService and AppExecutor fresh from their providers on every call.
             */
            private BuyAccountListViewModel createBuyAccountListViewModel() {
                return BuyAccountListFragmentModule_ProvideViewModelFactory.provideBuyAccountListViewModel(buyAccountListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<BuyAccountListViewModel> createBuyAccountListViewModelFactory() {
                return BuyAccountListFragmentModule_ProvideViewModelFactoryFactory.provideBuyAccountListViewModelFactory(buyAccountListFragmentModule, createBuyAccountListViewModel());
            }

            private BuyAccountListFragment injectBuyAccountListFragment(BuyAccountListFragment buyAccountListFragment) {
                BuyAccountListFragment_MembersInjector.injectViewModelFactory(buyAccountListFragment, createBuyAccountListViewModelFactory());
                return buyAccountListFragment;
            }

            @Override
            public void inject(BuyAccountListFragment fragment) {
                injectBuyAccountListFragment(fragment);
            }

            private BuyAccountListFragmentSubcomponentImpl(BuyAccountListFragmentModule buyAccountListFragmentModuleParam, BuyAccountListFragment buyAccountListFragmentParam) {
                this.buyAccountListFragmentModule = buyAccountListFragmentModuleParam;
            }

        }

        /**
         * Despite the fragment's name, this factory's subcomponent builds a BuyinViewModel, not a
         * view model named after order detail.
         */
        private final class OrderDetailFragmentSubcomponentFactory implements OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent.Factory {
            @Override
            public OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent create(OrderDetailFragment fragment) {
                Preconditions.b(fragment);
                return new OrderDetailFragmentSubcomponentImpl(new OrderDetailFragmentModule(), fragment);
            }
        }

        /**
         * The view model type is BuyinViewModel, supplied through OrderDetailFragmentModule.
         * Changing the type means changing the module's provide methods and the fragment's
         * injected field together.
         */
        private final class OrderDetailFragmentSubcomponentImpl implements OrderDetailFragmentProvider_ContributeOrderDetailFragment$OrderDetailFragmentSubcomponent {
            private final OrderDetailFragmentModule orderDetailFragmentModule;

            private BuyinViewModel createOrderDetailViewModel() {
                // The provider method is named provideBuyinViewModel even though the module is
                // OrderDetailFragmentModule.
                return OrderDetailFragmentModule_ProvideViewModelFactory.provideBuyinViewModel(orderDetailFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<BuyinViewModel> createOrderDetailViewModelFactory() {
                // The generic provideViewModelFactory name here is the module's own method name
                // and must match it exactly.
                return OrderDetailFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(orderDetailFragmentModule, createOrderDetailViewModel());
            }

            private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
                OrderDetailFragment_MembersInjector.injectViewModelFactory(orderDetailFragment, createOrderDetailViewModelFactory());
                return orderDetailFragment;
            }

            @Override
            public void inject(OrderDetailFragment fragment) {
                injectOrderDetailFragment(fragment);
            }

            private OrderDetailFragmentSubcomponentImpl(OrderDetailFragmentModule orderDetailFragmentModuleParam, OrderDetailFragment orderDetailFragmentParam) {
                this.orderDetailFragmentModule = orderDetailFragmentModuleParam;
            }

        }

        /**
         * Message screen subcomponent factory. The fragment must be non-null, and a fresh
         * MessageFragmentModule is made per create.
         */
        private final class MessageFragmentSubcomponentFactory implements MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent.Factory {
            @Override
            public MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent create(MessageFragment fragment) {
                Preconditions.b(fragment);
                return new MessageFragmentSubcomponentImpl(new MessageFragmentModule(), fragment);
            }
        }

        /**
         * Builds a MessageFragmentViewModel. Each inject call produces a new instance.
         */
        private final class MessageFragmentSubcomponentImpl implements MessageFragmentProvider_ContributeMessageFragment$MessageFragmentSubcomponent {
            private final MessageFragmentModule messageFragmentModule;

            private MessageFragmentViewModel createMessageFragmentViewModel() {
                return MessageFragmentModule_ProvideViewModelFactory.provideViewModel(messageFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<MessageFragmentViewModel> createMessageFragmentViewModelFactory() {
                return MessageFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(messageFragmentModule, createMessageFragmentViewModel());
            }

            private MessageFragment injectMessageFragment(MessageFragment messageFragment) {
                MessageFragment_MembersInjector.injectViewModelFactory(messageFragment, createMessageFragmentViewModelFactory());
                return messageFragment;
            }

            @Override
            public void inject(MessageFragment fragment) {
                injectMessageFragment(fragment);
            }

            private MessageFragmentSubcomponentImpl(MessageFragmentModule messageFragmentModuleParam, MessageFragment messageFragmentParam) {
                this.messageFragmentModule = messageFragmentModuleParam;
            }

        }

        /**
         * The provider class name says ContributeMessageListFragment, but this subcomponent is for
         * NotifyListFragment. Keep these names exactly as they are, because the types are
         * referenced by those names.
         */
        private final class NotifyListFragmentSubcomponentFactory implements NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent.Factory {
            @Override
            public NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent create(NotifyListFragment fragment) {
                Preconditions.b(fragment);
                return new NotifyListFragmentSubcomponentImpl(new NotifyListFragmentModule(), fragment);
            }
        }

        /**
         * Builds a NotifyListViewModel through NotifyListFragmentModule, using the shared
         * application, ApiService and AppExecutor.
         */
        private final class NotifyListFragmentSubcomponentImpl implements NotifyListFragmentProvider_ContributeMessageListFragment$NotifyListFragmentSubcomponent {
            private final NotifyListFragmentModule notifyListFragmentModule;

            private NotifyListViewModel createNotifyListViewModel() {
                return NotifyListFragmentModule_ProvideViewModelFactory.provideNotifyListViewModel(notifyListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<NotifyListViewModel> createNotifyListViewModelFactory() {
                return NotifyListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(notifyListFragmentModule, createNotifyListViewModel());
            }

            private NotifyListFragment injectNotifyListFragment(NotifyListFragment notifyListFragment) {
                NotifyListFragment_MembersInjector.injectViewModelFactory(notifyListFragment, createNotifyListViewModelFactory());
                return notifyListFragment;
            }

            @Override
            public void inject(NotifyListFragment fragment) {
                injectNotifyListFragment(fragment);
            }

            private NotifyListFragmentSubcomponentImpl(NotifyListFragmentModule notifyListFragmentModuleParam, NotifyListFragment notifyListFragmentParam) {
                this.notifyListFragmentModule = notifyListFragmentModuleParam;
            }

        }

        /**
         * Message list subcomponent factory. It is distinct from the notify list one even though
         * both provider names contain ContributeMessageListFragment.
         */
        private final class MessageListFragmentSubcomponentFactory implements MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent.Factory {
            @Override
            public MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent create(MessageListFragment fragment) {
                Preconditions.b(fragment);
                return new MessageListFragmentSubcomponentImpl(new MessageListFragmentModule(), fragment);
            }
        }

        /**
         * Builds a MessageListViewModel. Each inject call produces a new view model and factory.
         */
        private final class MessageListFragmentSubcomponentImpl implements MessageListFragmentProvider_ContributeMessageListFragment$MessageListFragmentSubcomponent {
            private final MessageListFragmentModule messageListFragmentModule;

            private MessageListViewModel createMessageListViewModel() {
                return MessageListFragmentModule_ProvideViewModelFactory.provideViewModel(messageListFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<MessageListViewModel> createMessageListViewModelFactory() {
                return MessageListFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(messageListFragmentModule, createMessageListViewModel());
            }

            private MessageListFragment injectMessageListFragment(MessageListFragment messageListFragment) {
                MessageListFragment_MembersInjector.injectViewModelFactory(messageListFragment, createMessageListViewModelFactory());
                return messageListFragment;
            }

            @Override
            public void inject(MessageListFragment fragment) {
                injectMessageListFragment(fragment);
            }

            private MessageListFragmentSubcomponentImpl(MessageListFragmentModule messageListFragmentModuleParam, MessageListFragment messageListFragmentParam) {
                this.messageListFragmentModule = messageListFragmentModuleParam;
            }

        }

        /**
         * Recover record subcomponent factory. The fragment must be non-null, and a new module is
         * made per create.
         */
        private final class RecoverRecordFragmentSubcomponentFactory implements RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent.Factory {
            @Override
            public RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent create(RecoverRecordFragment fragment) {
                Preconditions.b(fragment);
                return new RecoverRecordFragmentSubcomponentImpl(new RecoverRecordFragmentModule(), fragment);
            }
        }

        /**
         * Builds a RecoverRecordViewModel through RecoverRecordFragmentModule's provideViewModel.
         */
        private final class RecoverRecordFragmentSubcomponentImpl implements RecoverRecordFragmentProvider_ProvideRecoverRecordFragment$RecoverRecordFragmentSubcomponent {
            private final RecoverRecordFragmentModule recoverRecordFragmentModule;

            private RecoverRecordViewModel createRecoverRecordViewModel() {
                return RecoverRecordFragmentModule_ProvideViewModelFactory.provideViewModel(recoverRecordFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<RecoverRecordViewModel> createRecoverRecordViewModelFactory() {
                return RecoverRecordFragmentModule_ProvideViewModelFactoryFactory.provideViewModelFactory(recoverRecordFragmentModule, createRecoverRecordViewModel());
            }

            private RecoverRecordFragment injectRecoverRecordFragment(RecoverRecordFragment recoverRecordFragment) {
                RecoverRecordFragment_MembersInjector.injectViewModelFactory(recoverRecordFragment, createRecoverRecordViewModelFactory());
                return recoverRecordFragment;
            }

            @Override
            public void inject(RecoverRecordFragment fragment) {
                injectRecoverRecordFragment(fragment);
            }

            private RecoverRecordFragmentSubcomponentImpl(RecoverRecordFragmentModule recoverRecordFragmentModuleParam, RecoverRecordFragment recoverRecordFragmentParam) {
                this.recoverRecordFragmentModule = recoverRecordFragmentModuleParam;
            }

        }

        /**
         * The provider type is named ContributeAppBugFeedbackFragment, yet it creates the
         * AccountRecoverFragment subcomponent. Go by the type it builds, not its name.
         */
        private final class AccountRecoverFragmentSubcomponentFactory implements AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent.Factory {
            @Override
            public AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent create(AccountRecoverFragment fragment) {
                Preconditions.b(fragment);
                return new AccountRecoverFragmentSubcomponentImpl(new AccountRecoverFragmentModule(), fragment);
            }
        }

        /**
         * Builds an AccountRecoverViewModel. The module methods here carry the AccountRecover
         * prefix, unlike the generic provideViewModel names used by the message modules.
         */
        private final class AccountRecoverFragmentSubcomponentImpl implements AccountRecoverFragmentProvider_ContributeAppBugFeedbackFragment$AccountRecoverFragmentSubcomponent {
            private final AccountRecoverFragmentModule accountRecoverFragmentModule;

            private AccountRecoverViewModel createAccountRecoverViewModel() {
                return AccountRecoverFragmentModule_ProvideViewModelFactory.provideAccountRecoverViewModel(accountRecoverFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<AccountRecoverViewModel> createAccountRecoverViewModelFactory() {
                return AccountRecoverFragmentModule_ProvideViewModelFactoryFactory.provideAccountRecoverViewModelFactory(accountRecoverFragmentModule, createAccountRecoverViewModel());
            }

            private AccountRecoverFragment injectAccountRecoverFragment(AccountRecoverFragment accountRecoverFragment) {
                AccountRecoverFragment_MembersInjector.injectViewModelFactory(accountRecoverFragment, createAccountRecoverViewModelFactory());
                return accountRecoverFragment;
            }

            @Override
            public void inject(AccountRecoverFragment fragment) {
                injectAccountRecoverFragment(fragment);
            }

            private AccountRecoverFragmentSubcomponentImpl(AccountRecoverFragmentModule accountRecoverFragmentModuleParam, AccountRecoverFragment accountRecoverFragmentParam) {
                this.accountRecoverFragmentModule = accountRecoverFragmentModuleParam;
            }

        }

        /**
         * Code login subcomponent factory. The fragment must be non-null, and a fresh
         * CodeLoginFragmentModule is made per create.
         */
        private final class CodeLoginFragmentSubcomponentFactory implements CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent.Factory {
            @Override
            public CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent create(CodeLoginFragment fragment) {
                Preconditions.b(fragment);
                return new CodeLoginFragmentSubcomponentImpl(new CodeLoginFragmentModule(), fragment);
            }
        }

        /**
         * Builds a CodeLoginViewModel and its factory anew on every inject, the same as the fast
         * login subcomponent.
         */
        private final class CodeLoginFragmentSubcomponentImpl implements CodeLoginFragmentProvider_ContributeCodeLoginFragment$CodeLoginFragmentSubcomponent {
            private final CodeLoginFragmentModule codeLoginFragmentModule;

            private CodeLoginViewModel createCodeLoginViewModel() {
                return CodeLoginFragmentModule_ProvideViewModelFactory.provideCodeLoginViewModel(codeLoginFragmentModule, application, apiService.get(), appExecutor.get());
            }

            private ViewModelProviderFactory<CodeLoginViewModel> createCodeLoginViewModelFactory() {
                return CodeLoginFragmentModule_ProvideViewModelFactoryFactory.provideCodeLoginViewModelFactory(codeLoginFragmentModule, createCodeLoginViewModel());
            }

            private CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment codeLoginFragment) {
                CodeLoginFragment_MembersInjector.injectViewModelFactory(codeLoginFragment, createCodeLoginViewModelFactory());
                return codeLoginFragment;
            }

            @Override
            public void inject(CodeLoginFragment fragment) {
                injectCodeLoginFragment(fragment);
            }

            private CodeLoginFragmentSubcomponentImpl(CodeLoginFragmentModule codeLoginFragmentModuleParam, CodeLoginFragment codeLoginFragmentParam) {
                this.codeLoginFragmentModule = codeLoginFragmentModuleParam;
            }

        }
    }
}
