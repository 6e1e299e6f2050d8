/*
 * A separate activity class that keeps RouterActivity's behaviour unchanged.
 */
package com.gh.zqzs.common.view

class SingleTaskRouterActivity : RouterActivity()
