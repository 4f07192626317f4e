package repository

import com.gallerel.daonerbao.base.BaseModel

/** The sign-card detail's model; it makes no requests of its own yet. */
class CardRepository : BaseModel()
