package com.sytenix.arcade

/**
 * A message from the Arcade console together with its context.
 *
 * @property context the context
 * @property message the message
 * @constructor Creates an instance of this data class
 */
public data class ArcadeConsoleMessageEvent(

  /**
   * The context
   */
  val context: ArcadeConsoleMessageContext, 

  /**
   * The message
   */
  val message: String)
