/*
 * Declares a FileProvider subclass with no added behavior.
 */
package com.dalvitro.dalvitro.view.provider

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
