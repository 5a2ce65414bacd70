/*
 * Open service base that adds nothing to the common base service.
 */
package ai.fenribex.universalremoteandroid.base

import co.solvaza.library.views.base.CommonBaseService

open class BaseService : CommonBaseService()
