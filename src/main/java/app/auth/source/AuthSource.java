package app.auth.source;

import com.dradavia.labeling.presentation.states.BaseStateType;

import app.result.Result;

import o.m_2;
import o.q.d;

/**
 * Every call except currentUserId delivers its outcome as a Result through the continuation.
 */
public interface AuthSource {

    String currentUserId();

    Object getAuthState(String value, d<? super Result<? extends BaseStateType>> continuation);

    Object signIn(String value, d<? super Result<m_2>> continuation);

    Object signOut(String value, d<? super Result<m_2>> continuation);

    Object signUp(String value, d<? super Result<m_2>> continuation);
}
