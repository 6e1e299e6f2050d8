/*
 * Marker interface with no members; implementing it only tags a class.
 */
package com.gh.zqzs.common.di

interface Injectable
