/*
 * The game id and the titles are read from the fragment arguments; the view model is then asked
 * for the article classifies. Each classify becomes an ArticleListFragment page that is given the
 * game id and its classify key, with the titles kept in a parallel list. A load error shows a
 * retry text that asks for the same game id again. A search sends the input text to every page,
 * not just the one on show.
 */
package com.gh.zqzs.view.discover.article

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.article.ArticleClassifyViewModel
import app.binding.ArticleBinding
import app.model2.ArticleClassify
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseLoadingFragment

/**
 * A game's articles, one tab per article classify, with a search box over the current tab.
 */
@Route(path = "intent_article", container = "router_container")
class ArticleFragment : BaseLoadingFragment() {

    private lateinit var binding: ArticleBinding

    private lateinit var mViewModel: ArticleClassifyViewModel

    /**
     * Empty when the argument is missing; it is still sent with the request.
     */
    private var gameId = ""

    /**
     * Index i holds the page for titles[i]; the adapter reads both lists by position.
     */
    private val fragments = mutableListOf<ArticleListFragment>()

    private val titles = mutableListOf<String>()

    override fun onCreateView(container: ViewGroup?): View {
        binding = ArticleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameId = arguments?.getString(IntentNavigator.idKey) ?: ""
        binding.navigationTitle.text = arguments?.getString("game_show_name") ?: ""
        binding.navigationSubTitle.text = arguments?.getString("game_version_suffix") ?: ""
        binding.navigationIcon.setOnClickListener { activity?.finish() }
        binding.tvSearch.setOnClickListener { search() }
        // true is returned only for the search action, so the keyboard handles every other action
        // as usual.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // Clearing sends an empty keyword to every page, so each page gets the cleared input.
        binding.ivClear.setOnClickListener {
            binding.etInput.setText("")
            search()
        }
        binding.pieceReload.retryText.setOnClickListener { mViewModel.getArticleClassify(gameId) }

        mViewModel = ViewModelProvider(this).get(ArticleClassifyViewModel::class.java)
        mViewModel.classifyLiveData.observe(viewLifecycleOwner) { showClassifies(it) }
        mViewModel.loadErrorLiveData.observe(viewLifecycleOwner) {
            binding.pieceReload.container.visibility = View.VISIBLE
            binding.pieceReload.retryText.visibility = View.VISIBLE
        }
        mViewModel.getArticleClassify(gameId)
    }

    /**
     * For two classifies A and B, this adds two pages, titled A.name and B.name, with classify set
     * to A.classify and B.classify.
     */
    private fun showClassifies(classifies: List<ArticleClassify>) {
        binding.pieceReload.container.visibility = View.GONE
        classifies.forEach { classify ->
            titles.add(classify.name)
            fragments.add(ArticleListFragment().apply {
                arguments = Bundle().apply {
                    putString(IntentNavigator.idKey, gameId)
                    putString("classify", classify.classify)
                }
            })
        }
        // The child fragment manager makes the pages belong to this fragment; only the page on
        // show is resumed.
        binding.viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Every page stays alive, so each one can take a search keyword whether or not it is on
        // show.
        binding.viewpager.offscreenPageLimit = fragments.size
        binding.tabLayout.setViewPager(binding.viewpager)
    }

    private fun search() {
        val keyword = binding.etInput.text.toString()
        fragments.forEach { it.search(keyword) }
    }
}
