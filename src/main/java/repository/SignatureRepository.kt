package repository

import com.gallerel.daonerbao.base.BaseModel

/** The signature screen's model; the screen makes no requests of its own. */
class SignatureRepository : BaseModel()
