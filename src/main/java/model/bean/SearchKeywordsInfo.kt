package model.bean

/**
 * One entry of a category's search_keywords list.
 */
class SearchKeywordsInfo
