/*
 * Single-method callback that hands an implementer the AuthorVo of a clicked list item.
 */
package com.app.marathipaisa.listeners;

import com.app.marathipaisa.modelVo.AuthorVo;

public interface AuthorListener {

    void onListItemClick(AuthorVo vo);
}
