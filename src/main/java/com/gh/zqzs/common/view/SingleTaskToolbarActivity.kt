/*
 * A separate activity class that keeps ToolbarActivity's behaviour unchanged.
 */
package com.gh.zqzs.common.view

class SingleTaskToolbarActivity : ToolbarActivity()
